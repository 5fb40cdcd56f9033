/*
 * Loads calendar events for the given accounts from the Android calendar provider over the span of
 * years that qo0.m returns, and expands recurring events itself with the RFC 5545 recurrence
 * library. load is the only entry point. It checks READ_CALENDAR, builds the instance URI and time
 * window, then runs one query per account and turns each row into NcCalendarEvent values.
 * excludedTimestamps supplies the EXDATE and EXRULE times to skip during expansion. A row without
 * an RRULE becomes one event, while the first row of a recurring event becomes one event per
 * generated occurrence, and the combined list is sorted.
 */
package app.calendar.prefs

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.ads.dg0
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.qo0
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import app.util2.Logger2
import org.dmfs.rfc5545.DateTime
import org.dmfs.rfc5545.Duration
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException
import org.dmfs.rfc5545.recur.RecurrenceRule
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds the context used for the permission check and queries, the repository whose column index
 * fields are read from each cursor row, and the accounts, each queried separately in list order.
 */
class NcCalendarEventsLoader(
    private val context: Context,
    private val repository: ThirdPartyCalendarRepositoryImpl,
    private val accounts: List<NcCalendarAccount>
) {

    /**
     * Returns an empty list when READ_CALENDAR is not granted; otherwise events from every account
     * are merged into one list, with recurring events expanded to one entry per occurrence.
     */
    fun load(): List<NcCalendarEvent> {

        Logger2.log("getNcCalendarEventArrayList")

        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // range[0] is used as the first year of the window and range[1] as the last, so range
            // needs at least two entries.
            val range = qo0.m(context)

            // The start edge is the first millisecond of its day and the end edge the last.
            val startDate: Calendar = Calendar.getInstance()
            startDate.set(range[0], Calendar.JANUARY, 1, 0, 0, 0)
            startDate[Calendar.MILLISECOND] = 0

            val endDate: Calendar = Calendar.getInstance()
            endDate.set(range[1], Calendar.DECEMBER, 31, 23, 59, 59)
            endDate[Calendar.MILLISECOND] = 999

            val cr: ContentResolver = context.contentResolver

            // The instances URI takes the begin and end millis as path segments in that order; the
            // selection below also requires DTSTART to fall inside the same window.
            val instanceUriBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon()
            ContentUris.appendId(instanceUriBuilder, startDate.timeInMillis)
            ContentUris.appendId(
                instanceUriBuilder,
                endDate.timeInMillis
            )
            val uri: Uri = instanceUriBuilder.build()

//        Specify the columns we want in the cursor
            val projection = arrayOf(
                CalendarContract.Instances.EVENT_ID,
                CalendarContract.Instances.UID_2445,
                CalendarContract.Instances.TITLE,
                CalendarContract.Instances.DESCRIPTION,
                CalendarContract.Instances.DISPLAY_COLOR,
                CalendarContract.Instances.EVENT_LOCATION,
                CalendarContract.Instances.DTSTART,
                CalendarContract.Instances.DTEND,
                CalendarContract.Instances.ALL_DAY,
                CalendarContract.Instances.DURATION,
                CalendarContract.Instances.RRULE,
                CalendarContract.Instances.RDATE,
                CalendarContract.Instances.EXRULE,
                CalendarContract.Instances.EXDATE
            )

            // Shared by all accounts and read by the recurrence check below, so an event id
            // expanded for an earlier account is not expanded again for a later one.
            val ncCalendarEventArrayList: ArrayList<NcCalendarEvent> =
                ArrayList()

            try {

                for (i in accounts.indices) {

                    // Rows must start inside the window, be visible and not deleted, and match
                    // both the account's owner account and account name, bound to the two ?
                    // placeholders in that order; rows come back by start time ascending.
                    val cursor = cr.query(
                        uri, projection,
                        CalendarContract.Instances.DTSTART + " >= " +
                                startDate.timeInMillis + " and " +
                                CalendarContract.Instances.DTSTART + " <= " +
                                endDate.timeInMillis + " and " +
                                CalendarContract.Instances.VISIBLE + " = 1" + " and " +
                                CalendarContract.Events.DELETED + " != 1" + " and " +
                                CalendarContract.Instances.OWNER_ACCOUNT + " = ?" + " and " +
                                CalendarContract.Events.ACCOUNT_NAME + " = ?",
                        arrayOf(
                            accounts[i].ownerAccount.toString(),
                            accounts[i].accountName.toString()
                        ),
                        CalendarContract.Instances.DTSTART + " ASC"
                    )
                    // A null cursor skips the row loop for this account, and the close below is
                    // null-safe.
                    while (cursor != null && cursor.moveToNext()) {

                        // Column 0 is EVENT_ID by the order of projection; every other column is
                        // read through a repository index field, which must match its position in
                        // projection.
                        val eventId: Long =
                            cursor.getLong(0)

                        val calendarEventId: Long =
                            cursor.getLong(repository.calendarEventIdIndex)

                        val title: String? =
                            cursor.getString(repository.titleIndex)

                        val description: String? =
                            cursor.getString(repository.descriptionIndex)

                        // If getInt throws IllegalArgumentException, the colour falls back to
                        // holo_green_light and the message, or "no message", goes to j90.o; the
                        // row is still added.
                        val displayColor: Int = try {

                            cursor.getInt(repository.displayColorIndex)

                        } catch (e: IllegalArgumentException) {

                            val color: Int = ContextCompat.getColor(
                                context,
                                android.R.color.holo_green_light
                            )

                            if (!TextUtils.isEmpty(e.message)) j90.o(
                                context,
                                "Error",
                                "CalendarEventUtil (displayColor) - " + e.message
                            )
                            else j90.o(
                                context, "Error",
                                "CalendarEventUtil (displayColor) - no message"
                            )

                            color
                        }

                        val eventLocation: String? =
                            cursor.getString(repository.eventLocationIndex)

                        val startTime: Long =
                            cursor.getLong(repository.startTimeIndex)

                        val endTime: Long =
                            cursor.getLong(repository.endTimeIndex)

                        val allDay: Int =
                            cursor.getInt(repository.allDayIndex)

                        val duration: String? =
                            cursor.getString(repository.durationIndex)

                        val rrule: String? =
                            cursor.getString(repository.rruleIndex)

                        val rdate: String? =
                            cursor.getString(repository.rdateIndex)

                        val exrule: String? =
                            cursor.getString(repository.exruleIndex)

                        val exdate: String? =
                            cursor.getString(repository.exdateIndex)

                        val account: NcCalendarAccount = accounts[i]

                        // A row with a null or empty RRULE is stored as the provider gives it,
                        // with its start and end each passed twice, in the same slots the
                        // recurring branch fills.
                        if (rrule == null ||
                            rrule.isEmpty()
                        ) {
                            ncCalendarEventArrayList.add(
                                NcCalendarEvent(
                                    eventId, calendarEventId,
                                    title ?: "", description ?: "",
                                    displayColor, eventLocation ?: "",
                                    startTime, startTime, endTime, endTime,
                                    allDay, duration ?: "",
                                    rrule ?: "", rdate ?: "",
                                    exrule ?: "", exdate ?: "",
                                    account
                                )
                            )
                        } else if (!ncCalendarEventArrayList.any {
                                    ev ->
                                ev.eventId == eventId
                            }
                        ) {

                            // Reached only while the list holds no event with this id; since rows
                            // are in ascending start order, that is the earliest instance of the
                            // series inside the window, and its later rows are skipped.
                            try {

                                val recur =
                                    RecurrenceRule(rrule)

                                // Occurrences are generated from this row's own DTSTART, so
                                // nothing before the earliest instance in the window is produced.
                                val dt = DateTime(
                                    startTime
                                )

                                val instances =
                                    recur.iterator(dt)

                                val excluded = excludedTimestamps(exdate, exrule, dt, endDate.timeInMillis)

                                // The phone's calendar writes a length in seconds without the T (P3600S).
                                val eventLength: Long = duration?.takeIf { it.isNotEmpty() }
                                    ?.let { runCatching { Duration.parse(it.replace(Regex("^P(\\d+)S$"), "PT$1S")).toMillis() }.getOrNull() }
                                    ?: if (endTime > startTime) endTime - startTime else 5000L

                                // Infinite rules are capped at this many instances
                                val limit = 1000

                                // idx advances only when hasNext is true and the rule is infinite,
                                // so at most 1000 occurrences are pulled, skipped exclusions
                                // included; finite rules stop at the window end or when the rule
                                // runs out.
                                var idx = 0

                                // One random id per expanded series tags its log lines so the
                                // occurrences of one series can be grouped.
                                val uuid = java.util.UUID.randomUUID()
                                    .toString()
                                while ((instances.hasNext())

                                    && if (recur.isInfinite) {
                                        idx++ < limit
                                    } else true
                                ) {

                                    val instance = instances.nextDateTime()

                                    // Occurrences arrive in ascending order, so the first one past
                                    // the window end ends the series.
                                    if (instance.timestamp
                                        > endDate.timeInMillis
                                    ) {
                                        break
                                    }

                                    // Matching is exact to the millisecond, so an excluded time
                                    // must equal the generated occurrence time.
                                    if (instance.timestamp in excluded) continue

                                    Logger2.log("$uuid Repetitive Event Next Instance: $instance")

                                    val cal: Calendar =
                                        Calendar.getInstance()

                                    var eventTimeWithOffset: Long
                                    var eventEndTimeWithOffset: Long
                                    // cal holds the hour of this row's start in the default zone,
                                    // which is the same for every occurrence of the series.
                                    cal.timeInMillis = startTime

                                    eventTimeWithOffset = instance.timestamp
                                    // The end is the instance start plus the event's length.
                                    eventEndTimeWithOffset =
                                        instance.timestamp + eventLength

                                    // Move the instance by a day depending on the raw zone offset and the start hour
                                    val offset =
                                        TimeZone.getDefault().rawOffset
                                    // For UTC+8, rawOffset is 28,800,000 ms, so offsetHours is 8;
                                    // a start hour of 6 gives 8 > 6 and both times move back a
                                    // day. For UTC-5, offsetHours is 24 - 5 = 19, and a start hour
                                    // of 21 moves them forward a day. At offset 0 the else branch
                                    // gives 24, which no hour exceeds, so nothing moves. rawOffset
                                    // leaves out daylight saving.
                                    if (offset > 0) {

                                        // Integer division drops partial hours: UTC+5:30 gives
                                        // 19,800,000 / 3,600,000 = 5.
                                        val offsetHours = offset / (1000 * 60 * 60)

                                        if (offsetHours > cal[Calendar.HOUR_OF_DAY]) {

                                            eventTimeWithOffset -= TimeUnit.DAYS.toMillis(1)

                                            eventEndTimeWithOffset -= TimeUnit.DAYS.toMillis(1)
                                        }

                                    } else {
                                        val offsetHours = 24 + offset / (1000 * 60 * 60)

                                        if (offsetHours < cal[Calendar.HOUR_OF_DAY]) {

                                            eventTimeWithOffset += TimeUnit.DAYS.toMillis(1)

                                            eventEndTimeWithOffset += TimeUnit.DAYS.toMillis(1)
                                        }
                                    }

                                    // Each occurrence is stored with its shifted start and end,
                                    // each passed twice, and keeps the series' full rrule.
                                    ncCalendarEventArrayList.add(
                                        NcCalendarEvent(
                                            eventId,
                                            calendarEventId,
                                            title ?: "", description ?: "",
                                            displayColor, eventLocation ?: "",
                                            eventTimeWithOffset,
                                            eventTimeWithOffset,
                                            eventEndTimeWithOffset,
                                            eventEndTimeWithOffset,
                                            allDay, duration ?: "",
                                            rrule, rdate ?: "",
                                            exrule ?: "", exdate ?: "",
                                            account
                                        )
                                    )
                                }
                            } catch (e: InvalidRecurrenceRuleException) {
                                // A bad RRULE or argument ends this series only: occurrences
                                // already added stay, and reading goes on with the next row.
                                e.printStackTrace()

                                dg0.i(e)
                            } catch (e: java.lang.IllegalArgumentException) {
                                e.printStackTrace()
                                dg0.i(e)
                            }
                        }
                    }

                    // The cursor is closed only after all rows of this account are read.
                    cursor?.close()
                }

                // One sort covers all accounts together, by NcCalendarEvent's own ordering.
                ncCalendarEventArrayList.sort()

            } catch (e: SecurityException) {
                // A SecurityException stops reading for all remaining accounts, and the events
                // gathered so far are returned unsorted.
                e.printStackTrace()
            }

            val resultArrayList = ncCalendarEventArrayList.map {
                if (it.displayColor != it.color)
                    it.copy(displayColor = it.displayColor)
                else it
            }

            return resultArrayList

        } else {

            // Without the permission, nothing is queried.
            Logger2.warn("Read Calendar Permission NOT GRANTED!")

            emptyList()
        }
    }

    /**
     * Collects the millisecond timestamps to skip: dates listed in the EXDATE text, plus
     * occurrences of the EXRULE expanded from start up to until.
     */
    private fun excludedTimestamps(exdate: String?, exrule: String?, start: DateTime, until: Long): Set<Long> {
        val excluded = HashSet<Long>()
        // Each non-blank EXDATE line may carry text before its first ';', which is used as a time
        // zone ID for the comma-separated values after it. With no ';', semicolon is -1, so the
        // whole line is read as values and tz is null. Values that fail to parse are dropped.
        exdate?.split('\n')?.filter { it.isNotBlank() }?.forEach { line ->
            val semicolon = line.indexOf(';')
            val tz = if (semicolon >= 0) TimeZone.getTimeZone(line.substring(0, semicolon)) else null
            line.substring(semicolon + 1).split(',').forEach { value ->
                runCatching { DateTime.parse(tz, value.trim()).timestamp }.getOrNull()?.let { excluded.add(it) }
            }
        }
        // The EXRULE starts at the same time as the RRULE and stops at the first timestamp past
        // until; any failure is swallowed, and the EXDATE entries already collected are kept.
        if (!exrule.isNullOrEmpty()) runCatching {
            val exInstances = RecurrenceRule(exrule).iterator(start)
            while (exInstances.hasNext()) {
                val ts = exInstances.nextDateTime().timestamp
                if (ts > until) break
                excluded.add(ts)
            }
        }
        return excluded
    }
}
