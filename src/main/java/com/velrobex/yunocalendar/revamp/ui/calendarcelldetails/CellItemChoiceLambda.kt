/*
 * A no-argument click callback. When useText is true, it passes the result of j90.h(item) to
 * onTextSelected. Otherwise it calls onOtherSelected and does not use the item.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.google.android.gms.internal.ads.j90
import com.velrobex.calendar2u.data.model.CalendarCellItem
import kotlin.jvm.internal.Lambda

class CellItemChoiceLambda(
    private val useText: Boolean,
    private val onTextSelected: (String) -> Unit,
    private val item: CalendarCellItem,
    private val onOtherSelected: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (useText) onTextSelected(j90.h(item))
        else onOtherSelected()
    }
}
