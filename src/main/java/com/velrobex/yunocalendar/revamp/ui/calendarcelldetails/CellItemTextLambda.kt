/*
 * A no-argument callback that, on each call, passes the string j90.h returns for the stored item
 * to onClick.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import com.google.android.gms.internal.ads.j90
import com.velrobex.calendar2u.data.model.CalendarCellItem
import kotlin.jvm.internal.Lambda

class CellItemTextLambda(
    private val onClick: (String) -> Unit,
    private val item: CalendarCellItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = onClick(j90.h(item))
}
