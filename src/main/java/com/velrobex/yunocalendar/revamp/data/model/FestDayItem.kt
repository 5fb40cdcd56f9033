/*
 * Holds one holiday ready for display: date parts, localized texts, formatted date, countdown,
 * colour and image choice, and whether it has passed; defaults describe an empty item.
 */
package com.velrobex.yunocalendar.revamp.data.model

import app.dialog.DialogText
import com.velrobex.francecalendar.R

data class FestDayItem(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val title: DialogText? = null,
    val description: DialogText? = null,
    val date: String = "",
    val countDown: DialogText? = null,
    val backgroundColorResId: Int = R.color.colorPrimary1,
    val imageResId: Int = R.drawable.image_placeholder,
    val imageUrl: String = "",
    val hasPassed: Boolean = false
)
