package app.birthday2

import e1.x_2

/**
 * todayTint and upcomingTint hold the same value as birthdayTint, so they look identical.
 */
object BirthdayColors {
    val birthdayTint = x_2.c(0xFF8C45FF)

    val todayTint = x_2.c(0xFF8C45FF)
    val pastTint = x_2.c(0xFF42A2FF)
    val upcomingTint = x_2.c(0xFF8C45FF)
    val errorTint = x_2.c(0xFF40A3FF)

    val tileWidth: Float = 128f
    val tileHeight: Float = 64f

    val shadowColor = x_2.b(0x66000000)
}
