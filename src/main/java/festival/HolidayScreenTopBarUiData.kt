/*
 * Holds the top bar's region label, which defaults to null.
 */
package festival

import app.dialog.DialogText

data class HolidayScreenTopBarUiData(
    val regionLabel: DialogText? = null,
)
