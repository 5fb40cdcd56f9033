package eventlist

import app.dialog.DialogText

/**
 * A birthday as the lists show it: the name, the birth date, the date it falls on in the shown
 * year (months 1..12), the age reached then and a relative-day label ("Tomorrow"...).
 */
data class Birthday2(
    val content: String,
    val originalYear: Int,
    val originalMonth: Int,
    val originalDay: Int,
    val transposedYear: Int,
    val transposedMonth: Int,
    val transposedDay: Int,
    val age: DialogText,
    val label: DialogText
) {
    /** The person's name, as the day details call it. */
    val name: String get() = content

    /** The day details' line under the name: the age reached that day. */
    val detailText: DialogText get() = age
}
