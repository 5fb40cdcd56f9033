/*
 * A parameterless lambda that does nothing, usable as an empty action.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

val NoOpAction2 = { }
