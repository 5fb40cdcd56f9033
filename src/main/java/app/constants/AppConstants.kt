package app.constants

import e0.f_2
import l0.l3_2

/**
 * One shared instance, created on first access to AppConstants.
 */
object AppConstants {
    @JvmField
    val defaultStyle: l3_2 = l3_2(f_2.a(4f), f_2.a(4f), f_2.a(0), 17)
}
