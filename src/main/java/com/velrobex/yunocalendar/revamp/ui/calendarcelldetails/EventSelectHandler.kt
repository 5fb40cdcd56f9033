/*
 * A default selection handler for an EventUiModel that does nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import eventlist.EventUiModel

val EventSelectHandler: (EventUiModel) -> Unit = {}
