package com.velrobex.calendardatamodel.model.event

import com.velrobex.calendar2u.data.model.NcCalendarAccount
import kotlinx.serialization.Serializable

/**
 * An event (or one occurrence of a recurring event) read from the device calendar provider.
 * The *ForDisplay times are the times the event is shown at; allDay is the provider's 0/1 flag.
 */
@Serializable
data class NcCalendarEvent(
    val eventId: Long,
    val originalId: Long,
    val title: String,
    val description: String,
    val color: Int,
    val location: String,
    val startDate: Long,
    val startDateForDisplay: Long,
    val endDate: Long,
    val endDateForDisplay: Long,
    val allDay: Int,
    val duration: String,
    val repetitiveRule: String,
    val repetitiveDate: String,
    val excludeRule: String,
    val excludeDate: String,
    val ncCalendarAccount: NcCalendarAccount? = null,
    val displayColor: Int = color
) : Comparable<NcCalendarEvent> {

    /** The same event moved to another start and end (used for one day of a multi-day event). */
    constructor(event: NcCalendarEvent, startDate: Long, endDate: Long) : this(
        event.eventId, event.originalId, event.title, event.description, event.color, event.location,
        startDate, startDate, endDate, endDate,
        event.allDay, event.duration, event.repetitiveRule, event.repetitiveDate,
        event.excludeRule, event.excludeDate, event.ncCalendarAccount, event.displayColor
    )

    /** Earlier display start first; ties by title. */
    override fun compareTo(other: NcCalendarEvent): Int {
        val diff = startDateForDisplay.compareTo(other.startDateForDisplay)
        return if (diff != 0) diff else title.compareTo(other.title)
    }
}
