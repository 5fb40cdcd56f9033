/*
 * A default click handler for a Birthday2 item that does nothing.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import eventlist.Birthday2

val EventClickHandler: (Birthday2) -> Unit = {}
