package com.velrobex.yunocalendar.eventbus

/** Posted to close the open screen whose name matches [activityName] (compared ignoring case). */
class FinishActivityEvent(val activityName: String?)
