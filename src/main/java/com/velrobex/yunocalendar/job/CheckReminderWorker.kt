/*
 * Runs the daily reminder check as a WorkManager coroutine job and posts local notifications for
 * upcoming holidays and festivals, day notes, birthdays and the user's own birthday. doWork reads
 * the "source" input to pick a mode, lets a run through at most once per day-of-month after the
 * reminder hour, then scans today through 30 days ahead, posting through showNotification. The
 * shared state is the injected dataManager plus the PreferenceStore keys
 * "CheckReminderLastRunTime" and "lastOpenTime". dataManager must be assigned before doWork runs,
 * and most paths end in scheduleAlarm, which sets one exact alarm for CheckReminderAlarmReceiver.
 */
package com.velrobex.yunocalendar.job

import app.alarm.AlarmScheduler
import app.alarm.getFutureCalendarCell
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.birthday2.nextOccurrence
import com.google.android.gms.internal.ads.YearRangeUtils
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.MaterialCommunityIcons
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import festday.FestDayListHelper
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.activity.ReminderIntermediateActivity
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.receiver.CheckReminderAlarmReceiver
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import app.calendar.datamanager.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.util2.Logger2
import notification.NotificationHelper
import notificationbuilder.BigTextStyle
import notificationbuilder.NotificationBuilder
import prefs.PreferenceStore
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

/**
 * Worker whose run decides, from its input data and the stored last-run time, whether to post
 * reminders, and which re-arms the alarm that fires the next check on every path except a thrown
 * exception.
 */
class CheckReminderWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Never assigned in this class, so the caller must set it before doWork; reading a lateinit
     * property that is still unset throws UninitializedPropertyAccessException.
     */
    lateinit var dataManager: DataManager

    /**
     * Always returns success, so WorkManager never retries this work, even when a day's data could
     * not be loaded.
     */
    override suspend fun doWork(): ListenableWorker.Result {

        Logger2.log("onRunJob")

        // isLegacy gives titles without the bell or cake prefix and turns on the data check;
        // flagLoadWhole only re-arms the alarm; shouldNotSkipTimeCondition bypasses the
        // once-per-day gate.
        var isLegacy = false
        var flagLoadWhole = false
        var shouldNotSkipTimeCondition = false
        // A missing "source" key means legacy mode. "fcm", or any other value that is present,
        // leaves all three flags false, which gives a normal gated, non-legacy run.
        if (inputData.keyValueMap.containsKey("source")) {
            val source = inputData.getString("source")
            // The match ignores case, so "TEST" and "Test" both bypass the daily gate.
            if (!TextUtils.isEmpty(source) && source.equals("test", true)) {
                // Is test
                shouldNotSkipTimeCondition = true
            } else if (!TextUtils.isEmpty(source) && source.equals("fcm", true)) {

            } else if (!TextUtils.isEmpty(source) && source.equals(
                    "scheduleAlarm",
                    true
                )
            ) {
                // Only the alarm is re-armed; no reminders are shown and the last-run stamp is
                // left unchanged.
                flagLoadWhole = true
            }
        } else {
            isLegacy = true
        }

        // The settings loaded here are used for both the reminder hour and the per-kind switches,
        // so every later check in this run sees the same snapshot.
        val reminderSettingsPrefs = dataManager.fetchCurrentUser()
        // Returns before the locale setup and all notification work.
        if (flagLoadWhole) {
            scheduleAlarm(reminderSettingsPrefs)
            return ListenableWorker.Result.success()
        }

        // Only trigger once per day
        if (!shouldNotSkipTimeCondition) {
            // Only the day-of-month is compared, not the full date. A run stamped on the 5th of
            // one month therefore blocks a run on the 5th of the next month.
            val prefLastRunTime = "CheckReminderLastRunTime"
            val hour = reminderSettingsPrefs.reminderTime
            val lastRunTime = PreferenceStore.getLong(context, prefLastRunTime)
            val calendarNow = Calendar.getInstance()
            val now = calendarNow.get(Calendar.DAY_OF_MONTH)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = lastRunTime
            val last = calendar.get(Calendar.DAY_OF_MONTH)
            // A second run on the same day-of-month only re-arms the alarm and leaves the stored
            // stamp as it was.
            if (now == last) {
                scheduleAlarm(reminderSettingsPrefs)
                return ListenableWorker.Result.success()
            } else if (calendarNow.get(Calendar.HOUR_OF_DAY) < hour) {
                // Before the reminder hour the run stops without writing the stamp, so a later run
                // on the same day can still post. With reminderTime 9, a run at 7:40 returns here
                // and a run at 9:10 goes through.
                scheduleAlarm(reminderSettingsPrefs)
                return ListenableWorker.Result.success()
            } else {
                // The stamp is written before any reminder is posted, so the same day is marked
                // done even if the later work throws.
                PreferenceStore.putLong(
                    context,
                    prefLastRunTime,
                    System.currentTimeMillis()
                )
            }
        }

        // Legacy trigger: check data version
        if (isLegacy) {
            // Only legacy runs, meaning those with no "source" input, reach the calendar data
            // check.
            checkAndDownloadCalendarData()
        }

        // Main
        val locale = dataManager.locale
        // The stored locale is forced onto the resources before any getString call, so every
        // notification text below comes out in that locale instead of the device's own.
        val config = context.resources.configuration
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        // The region narrows each day's festival list inside showReminderForXDaysAhead; a null
        // region keeps every festival.
        val region = dataManager.getDefaultRegion()
        // When reminders are off, all three scans are skipped, but the user's own birthday check
        // below still runs.
        if (reminderSettingsPrefs.reminderEnabled) {
            // Covers 31 days, from today (0) through 30 days ahead inclusive. Each day is handled
            // only if the reminder settings' days before of its kind include it.
            for (i in 0..30) {
                // A day whose month data does not finish loading is skipped here, and the loop
                // moves on to the next offset.
                if (dataManager.awaitMonthLoad(i)) {
                    // Passing true allows one delayed retry inside showReminderForXDaysAhead when
                    // that day's calendar cell comes back null.
                    showReminderForXDaysAhead(
                        i,
                        region,
                        reminderSettingsPrefs,
                        isLegacy,
                        true
                    )
                }
            }
            // Notes get a second pass over the same 31 offsets, gated on each day's data load,
            // after every festival reminder has been handled.
            for (i in 0..30) {
                if (dataManager.awaitDayLoad(i)) {
                    showReminderForNotesXDaysAhead(i, isLegacy)
                }
            }
            // Birthday reminders are controlled by their own switch in addition to
            // reminderEnabled.
            if (reminderSettingsPrefs.reminderBirthdays) {
                for (i in 0..30) {
                    // Each offset is checked with awaitYearLoad, so a birthday day is handled only
                    // if its year data loads.
                    if (dataManager.awaitYearLoad(i)) {
                        showReminderForBirthdaysXDaysAhead(i, isLegacy)
                    }
                }
            }
        }

        // Check birthday
        val birthDate = YearRangeUtils.getBirthDate(context)
        // Only month and day are compared, so the user's birthday fires every year on that
        // calendar day, whatever the stored year. The once-per-day gate above keeps it to one post
        // per day.
        if (birthDate != null) {
            val today = Calendar.getInstance() // Today Calendar
            val birthDateCalendar = Calendar.getInstance()
            birthDateCalendar.time = birthDate
            if (birthDateCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                birthDateCalendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
            ) {
                val notificationHelper = NotificationHelper(context)
                // The cake icon is drawn as a 36dp drawable tinted with colorPrimary and is then
                // turned into the large-icon bitmap.
                val drawable: Drawable =
                    IconDrawable(context, MaterialCommunityIcons.mdi_cake_variant).sizeDp(36)
                        .colorRes(R.color.colorPrimary)

                var myBitmap: Bitmap? = null
                // A BitmapDrawable already holds a bitmap. Any other drawable is rendered onto a
                // new canvas of its own intrinsic size.
                if (drawable is BitmapDrawable) {
                    myBitmap = drawable.bitmap
                } else {
                    // Bitmap.createBitmap throws for a width or height of zero or less, so a
                    // missing intrinsic size falls back to 1 pixel on that side.
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    val bitmap = Bitmap.createBitmap(
                        if (intrinsicWidth <= 0) 1 else intrinsicWidth,
                        if (intrinsicHeight <= 0) 1 else intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    myBitmap = bitmap
                }

                // Both branches share the same message, icon and id. Only the non-legacy title
                // gets the cake character prefix.
                if (isLegacy) {
                    // The id comes from the stored birth date's millis truncated to Int, so each
                    // year's post replaces any earlier notification with the same id.
                    notificationHelper.showNotification(
                        context.getString(
                            R.string.notification_birthday_title
                        ),
                        context.getString(R.string.notification_birthday_message),
                        "",
                        "",
                        myBitmap,
                        birthDate.time.toInt(),
                        true
                    );
                } else {
                    val title =
                        context.getString(R.string.notification_birthday_cake_unicode) + " " + context.getString(
                            R.string.notification_birthday_title
                        )
                    notificationHelper.showNotification(
                        title,
                        context.getString(R.string.notification_birthday_message),
                        "",
                        "",
                        myBitmap,
                        birthDate.time.toInt(),
                        true
                    );
                }
            }
        }

        // Every full run ends by re-arming the next check, whether or not anything was posted.
        scheduleAlarm(reminderSettingsPrefs)
        return ListenableWorker.Result.success()
    }

    /**
     * Brings the local calendar data up to date through dataManager, and is called only from
     * legacy runs.
     */
    suspend fun checkAndDownloadCalendarData() {
        val lastOpenTime = "lastOpenTime"
        // Skips the check when less than 3600000 ms (one hour) has passed since the stored
        // "lastOpenTime". This method never writes that key.
        if (System.currentTimeMillis() - PreferenceStore.getLong(
                context,
                lastOpenTime
            ) <= 3600000
        ) {
            Logger2.log("checkAndUpdateCalendarDataVersion skipped.")
            return
        }
        Logger2.log("checkAndUpdateCalendarDataVersion")
        // With sync on, the same choice of steps runs inside a try, so any exception is only
        // printed. The non-sync branch below has no such guard, and a throw there ends doWork.
        if (dataManager.isSyncEnabled()) {
            try {
                // Get From DataManager
                val dataVersion = dataManager.setReminderEnabled(false)
                // A non-blank version goes to fetchUserByEmail. Otherwise pending changes are
                // migrated, and only when there are none are settings reset and accounts
                // refreshed.
                if (dataVersion != null && !dataVersion.isBlank()) {
                    dataManager.fetchUserByEmail(
                        dataVersion
                    )
                    Logger2.log("Downloaded calendar data version: $dataVersion")
                } else if (dataManager.hasPendingChanges()) {
                    dataManager.migrateData()
                } else {
                    dataManager.resetSettings()
                    dataManager.refreshAccounts()
                }
            } catch (e: Exception) {
                // The failure is only printed, so doWork goes on to post reminders with whatever
                // data is already stored.
                e.printStackTrace()
            }

        } else if (dataManager.hasPendingChanges()) {
            dataManager.migrateData()
        } else {
            dataManager.resetSettings()
            dataManager.refreshAccounts()
        }

    }

    /**
     * Cancels any earlier check alarm and sets one exact alarm. Its hour is chosen from where the
     * current hour falls relative to two hours before reminderTime.
     */
    fun scheduleAlarm(reminderSettingsPrefs: ReminderSettingsPreferences) {
        // Check two hours before the reminder time
        val hour = reminderSettingsPrefs.reminderTime - 2

        val intent = Intent(
            context,
            CheckReminderAlarmReceiver::class.java
        )
        // The request code 123451 and the Intent stay the same on every call, so this always
        // resolves to the same PendingIntent. That lets cancel remove the alarm set last time, and
        // only one check alarm is pending at a time.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            123451,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling first means a change to reminderTime replaces the old alarm instead of adding
        // a second one.
        alarmManager.cancel(pendingIntent)

        // next48h starts at the current time, and only hour, minute and second are set below, so
        // the current milliseconds carry over into the trigger time.
        val today = Calendar.getInstance()
        val next48h = Calendar.getInstance()
        // With reminderTime 9, hour is 7. At 10:xx the alarm is set for tomorrow 07:00:20. At 8:xx
        // it is set for today 09:00:20, which is the reminder hour itself. At 7:xx it is set for
        // 08:00:20, and at 6:xx or earlier for today 07:00:20.
        if (today.get(Calendar.HOUR_OF_DAY) > hour + 1) {
            next48h.add(Calendar.DAY_OF_YEAR, 1)
            next48h.set(Calendar.HOUR_OF_DAY, hour)
            next48h.set(Calendar.MINUTE, 0)
            next48h.set(Calendar.SECOND, 20)
        } else if (today.get(Calendar.HOUR_OF_DAY) > hour) {
            // hour + 2 equals reminderTime, so a check armed in this window fires right at the
            // reminder hour, when doWork's hour test lets it through.
            next48h.set(Calendar.HOUR_OF_DAY, hour + 2)
            next48h.set(Calendar.MINUTE, 0)
            next48h.set(Calendar.SECOND, 20)
        } else if (today.get(Calendar.HOUR_OF_DAY) == hour) {
            // Once later
            next48h.set(Calendar.HOUR_OF_DAY, hour + 1)
            next48h.set(Calendar.MINUTE, 0)
            next48h.set(Calendar.SECOND, 20)
        } else {
            // Once now
            next48h.set(Calendar.HOUR_OF_DAY, hour)
            next48h.set(Calendar.MINUTE, 0)
            next48h.set(Calendar.SECOND, 20)
        }

        // On API 23 and later the exact alarm goes through AlarmScheduler.scheduleExact. Older
        // releases call setExact with RTC_WAKEUP, which uses wall-clock time and can wake the
        // device.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            AlarmScheduler.scheduleExact(
                alarmManager,
                next48h.timeInMillis,
                pendingIntent
            )
        } else {
            // The time is wall-clock millis from a local Calendar, which matches the RTC_WAKEUP
            // clock type.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                next48h
                    .timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Picks the today, tomorrow or N-days text by daysAhead and appends the birthday content after
     * a space. The post uses the birthday_cake large icon.
     */
    fun showBirthdayNotification(
        daysAhead: Int,
        title: String,
        content: String,
        dateKey: String,
        notificationId: Int
    ) {

        // Any daysAhead other than 0 or 1 uses the x-day text formatted with the count. For
        // daysAhead 5, that gives the resource's text for 5 followed by " " and the content.
        when (daysAhead) {
            0 -> {
                val message = context.getString(R.string.reminder_birthdays_notification_message_today) + " " + content;
                showNotification(title, message, R.drawable.birthday_cake, notificationId, dateKey)
            }
            1 -> {
                val notificationMessage = context.getString(R.string.reminder_birthdays_notification_message_tomorrow);
                val message = "$notificationMessage $content"
                showNotification(title, message, R.drawable.birthday_cake, notificationId, dateKey)
            }
            else -> {
                val message = context.getString(R.string.reminder_birthdays_notification_message_x_day_more, daysAhead) + " " + content;
                showNotification(title, message, R.drawable.birthday_cake, notificationId, dateKey)
            }
        }

    }

    /**
     * Works like showBirthdayNotification, except the note text is passed to the string resource
     * as a format argument rather than appended, and the launcher icon is used.
     */
    fun showNotesNotification(
        daysAhead: Int,
        title: String,
        content: String,
        dateKey: String,
        notificationId: Int
    ) {
        when (daysAhead) {
            0 -> {
                // The resource decides where the note text appears, so it must take one format
                // argument for the today and tomorrow forms, and two (count, then text) for the
                // x-day form.
                val message = context.getString(R.string.reminder_notes_notification_message_today, content);
                showNotification(title, message, R.mipmap.ic_launcher, notificationId, dateKey)
            }
            1 -> {
                val message = context.getString(R.string.reminder_notes_notification_message_tomorrow, content);
                showNotification(title, message, R.mipmap.ic_launcher, notificationId, dateKey)
            }
            else -> {
                val message = context.getString(R.string.reminder_notes_notification_message_x_day_more, daysAhead, content);
                showNotification(title, message, R.mipmap.ic_launcher, notificationId, dateKey)
            }
        }
    }

    /**
     * Builds and posts one notification. The small icon is always ic_calendar2u, the large icon
     * comes from the icon resource, and tapping opens ReminderIntermediateActivity with dateKey.
     */
    fun showNotification(
        title: String,
        message: String,
        icon: Int,
        id: Int,
        dateKey: String
    ) {

        // Callers pass 0 when getIdentifier found no matching drawable, and for lunar reminders.
        // Both cases fall back to the launcher icon.
        val icon = if (icon == 0) R.mipmap.ic_launcher else icon
        val notificationHelper = NotificationHelper(context)
        // The large icon is decoded from the application context's resources, the same object that
        // later posts the notification.
        val myBitmap = BitmapFactory.decodeResource(
            notificationHelper.applicationContext.resources,
            icon
        )
        val builder = NotificationBuilder(
            notificationHelper,
            NotificationHelper.getChannelId(
                notificationHelper.applicationContext
            )
        )
        builder.notification.icon = R.drawable.ic_calendar2u
        builder.setLargeIcon(myBitmap)

        // contentTitle
        if (!TextUtils.isEmpty(title)) {
            // An empty title or message is left unset rather than set to an empty string.
            builder.setContentTitle(title)
        }

        // contentText
        if (!TextUtils.isEmpty(message)) {
            builder.setContentText(message)
            // The expanded view shows the message cut by NotificationBuilder.limitLength, while
            // the collapsed line gets the full message.
            val bigTextStyle = BigTextStyle()
            bigTextStyle.bigText = NotificationBuilder.limitLength(message)
            builder.setStyle(bigTextStyle)
        }

        // defaults
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification needs a channel, so it is created before the
            // builder is tied to that channel ID.
            notificationHelper.createChannel()
            builder.channelId = NotificationHelper.getChannelId(
                notificationHelper.applicationContext
            )
            builder.badgeIconType = 1
        } else {
            // Before Android O the channel settings do not exist, so lights, vibration and sound
            // are combined as notification defaults instead.
            val defaults: Int
            val notification = Notification()
            notification.defaults =
                notification.defaults or Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND
            defaults = notification.defaults
            builder.notification.defaults = defaults
            if (defaults and 4 != 0) {
                val priorityFlag = builder.notification.flags
                builder.notification.flags = priorityFlag or Notification.FLAG_SHOW_LIGHTS
            }
        }
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true)

        // The activity is started from outside any activity, so FLAG_ACTIVITY_NEW_TASK is
        // required.
        val intent: Intent = Intent(
            notificationHelper,
            ReminderIntermediateActivity::class.java
        )
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Using dateKey as the action makes intents for different dates unequal under
        // Intent.filterEquals. Without it, FLAG_UPDATE_CURRENT could overwrite one date's extra
        // with another's when request codes collide.
        if (!TextUtils.isEmpty(dateKey)) {
            intent.putExtra("dateKey", dateKey)
            intent.setAction(dateKey)
        }
        // The notification id doubles as the PendingIntent request code, so each distinct id has
        // its own tap target.
        builder.contentIntent = PendingIntent.getActivity(
            notificationHelper,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // Posting with an id already showing replaces that notification, so a re-run on another
        // day updates rather than duplicates a reminder with the same key.
        notificationHelper.getManager().notify(id, builder.build())
    }


    /**
     * Looks up the birthdays on today plus dayAhead and posts one reminder per entry. Nothing
     * happens for a null or empty list.
     */
    suspend fun showReminderForBirthdaysXDaysAhead(dayAhead: Int, isLegacy: Boolean) {

        val date = Calendar.getInstance()
        date.add(Calendar.DAY_OF_YEAR, dayAhead)

        // DAY_OF_YEAR addition rolls over month and year ends, so an offset of 30 from late
        // December lands in the next year.
        val birthdays: List<Birthday>? = dataManager.getBirthdaysOn(date)
        if (!birthdays.isNullOrEmpty()) {
            for(birthday in birthdays) {
                val time = date.time
                dataManager.currentUserId
                val dateString = YearRangeUtils.getDisplayDate(context, time, dataManager.locale, false)

                // Date key like 20190201
                val occurrenceDateString =
                    nextOccurrence(birthday).format(DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault()))

                // The dateKey comes from the birthday's next occurrence, not from date, so tapping
                // opens that occurrence's day.
                if (isLegacy) {
                    val title =
                        "${context.getString(R.string.pref_reminder_birthdays)}: $dateString"

                    // The id is the hash of the key, " + " and the content. The same birthday on
                    // the same occurrence always maps to one notification, and two entries on one
                    // day get different ids unless their text matches.
                    showBirthdayNotification(
                        dayAhead,
                        title,
                        birthday.content,
                        occurrenceDateString,
                        (occurrenceDateString + " + " + birthday.content).hashCode()
                    )
                } else {
                    val notificationBell =
                        context.getString(R.string.notification_bell_unicode)
                    val title =
                        "$notificationBell ${context.getString(R.string.pref_reminder_birthdays)}: $dateString"
                    showBirthdayNotification(
                        dayAhead,
                        title,
                        birthday.content,
                        occurrenceDateString,
                        (occurrenceDateString + " + " + birthday.content).hashCode()
                    )
                }
            }
        }
    }

    /**
     * Posts the note reminder for today plus dayAhead, if one exists and is switched on.
     */
    suspend fun showReminderForNotesXDaysAhead(dayAhead: Int, isLegacy: Boolean) {
        val date = Calendar.getInstance()
        date.add(Calendar.DAY_OF_YEAR, dayAhead)

        val calendarNotesRoom: CalendarNotesRoom = dataManager.getCalendarNotesForDate(date)
        // A blank or null note text, or a note whose own reminder switch is off, posts nothing.
        if (calendarNotesRoom.notes.isNullOrBlank() || !calendarNotesRoom.reminderEnabled) {
            return
        }

        val time = date.time
        dataManager.currentUserId
        val dateString = YearRangeUtils.getDisplayDate(
            context, time, dataManager.locale, false
        )
        if (isLegacy) {
            val title =
                "${context.getString(R.string.pref_reminder_notes)}: $dateString"

            // The note id is used as the dateKey, and the notification id hashes the id together
            // with the text. Editing a note's text therefore produces a new id, and the old
            // notification is not replaced.
            showNotesNotification(dayAhead, title, calendarNotesRoom.notes, calendarNotesRoom.id, (calendarNotesRoom.id + calendarNotesRoom.notes).hashCode())
        } else {
            val notificationBell =
                context.getString(R.string.notification_bell_unicode)
            val title = "$notificationBell ${context.getString(R.string.pref_reminder_notes)}: $dateString"

            showNotesNotification(dayAhead, title, calendarNotesRoom.notes, calendarNotesRoom.id, (calendarNotesRoom.id + calendarNotesRoom.notes).hashCode())
        }
    }

    /**
     * Shared helpers used to derive notification ids.
     */
    companion object {
        private val ATOMIC_INTEGER = AtomicInteger((System.currentTimeMillis() % 720000000).toInt());


        /**
         * Festival notification ids come straight from FestDay.hashCode, so equal FestDay values
         * always reuse one notification slot.
         */
        @JvmStatic
        public fun festDayHash(festiveDay: FestDay): Int {
            return festiveDay.hashCode();
        }
    }

    /**
     * Loads the calendar cell for today plus dayAhead and posts a reminder for each festival that
     * passes its kind's switch, plus one for lunar days 1 and 15. When the cell is null it calls
     * itself once more after the retry delay.
     */
    suspend fun showReminderForXDaysAhead(
        dayAhead: Int,
        defaultRegion: Region?,
        reminderSettingsPrefs: ReminderSettingsPreferences,
        isLegacy: Boolean,
        shouldRetry: Boolean
    ) {

        // The cell lookup runs on the IO dispatcher, and the function resumes on the caller's
        // context after it returns.
        val result: CalCell? = withContext(Dispatchers.IO) {
            getFutureCalendarCell(dayAhead)
        }

        // Data not ready yet: retry once after a delay
        if (result == null) {
            // The recursive call passes false, so a day is tried at most twice, about 10 seconds
            // apart. A second null skips that day without posting anything.
            if (shouldRetry) {
                delay(10000)
                showReminderForXDaysAhead(
                    dayAhead,
                    defaultRegion,
                    reminderSettingsPrefs,
                    isLegacy,
                    false
                )
            }
            return
        }

        // A null festDays is treated as an empty list, so only the lunar check below can notify.
        // Days of other regions than the one handed in are left out.
        val festDays: List<FestDay> = (result.festDays ?: emptyList()).filter { defaultRegion == null || FestDayListHelper.appliesTo(it, defaultRegion) }
        // Month and day are zero-padded to two digits: month 3 becomes "03" and day 7 becomes
        // "07", so the key is the year followed by "0307".
        val s_CurrentMonth = "" + result.month
        var s_Month = ""
        if (s_CurrentMonth.length < 2) {
            s_Month = "0$s_CurrentMonth"
        } else {
            s_Month = s_CurrentMonth
        }
        val s_CurrentDay = "" + result.day
        var s_Day = ""
        if (s_CurrentDay.length < 2) {
            s_Day = "0$s_CurrentDay"
        } else {
            s_Day = s_CurrentDay
        }
        val s_CurrentYearInString: String = "" + result.year;
        val dateKey = "" + s_CurrentYearInString + s_Month + s_Day;

        // Read once per day and passed to getFestiveName for each festival name below.
        val userId = dataManager.currentUserId

        // Each festival posts at most once, through the first branch whose test passes. A public
        // or optional holiday with holiday reminders off drops through to the culture checks, so
        // it can still post under its culture's switch. Culture values not listed never post in
        // that case.
        for (i in festDays.indices) {
            // Public and Optional
            if ((festDays[i].isPublicHoliday || festDays[i].isOptionalHoliday) && reminderSettingsPrefs.reminderHolidays) {
                // getIdentifier returns 0 when there is no drawable named imageName, and
                // showNotification then uses the launcher icon.
                val resourceId = context.resources.getIdentifier(
                    festDays[i].imageName,
                    "drawable",
                    context.packageName
                )
                // Legacy posts use the festival name as the title. The non-legacy branch puts a
                // bell before the name in the title and passes the name into the message text.
                if (isLegacy) {
                    showFestivalNameReminder(
                        YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        ),
                        dateKey,
                        dayAhead,
                        resourceId,
                        festDayHash(festDays[i])
                    )
                } else {
                    val title =
                        context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                    // Despite its name, indicator_icon holds the festival name, which
                    // showFestivalReminder formats into the message.
                    val indicator_icon = YearRangeUtils.getFestiveName(
                        festDays[i],
                        userId
                    )
                    showFestivalReminder(
                        dayAhead,
                        title,
                        indicator_icon,
                        resourceId,
                        dateKey,
                        festDayHash(festDays[i])
                    )
                }
            } else if (festDays[i].culture == 3) {
                // Culture 3 posts only when reminderBuddhistTaoistFestivals is on. The branches
                // below map cultures 4, 5, 6, 9, 10 and 2 to their own switches in the same way,
                // with identical posting code.
                if (reminderSettingsPrefs.reminderBuddhistTaoistFestivals) {
                    val resourceId = context.resources.getIdentifier(
                        festDays[i].imageName,
                        "drawable",
                        context.packageName
                    )
                    if (isLegacy) {
                        showFestivalNameReminder(
                            YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            ),
                            dateKey,
                            dayAhead,
                            resourceId,
                            festDayHash(festDays[i])
                        )
                    } else {
                        val title =
                            context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            )
                        val indicator_icon = YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                        showFestivalReminder(
                            dayAhead,
                            title,
                            indicator_icon,
                            resourceId,
                            dateKey,
                            festDayHash(festDays[i])
                        )
                    }
                }
            } else if (festDays[i].culture == 4) {
                if (reminderSettingsPrefs.reminderKoreanFestivals) {
                    val resourceId = context.resources.getIdentifier(
                        festDays[i].imageName,
                        "drawable",
                        context.packageName
                    )
                    if (isLegacy) {
                        showFestivalNameReminder(
                            YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            ),
                            dateKey,
                            dayAhead,
                            resourceId,
                            festDayHash(festDays[i])
                        )
                    } else {
                        val title =
                            context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            )
                        val indicator_icon = YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                        showFestivalReminder(
                            dayAhead,
                            title,
                            indicator_icon,
                            resourceId,
                            dateKey,
                            festDayHash(festDays[i])
                        )
                    }
                }
            } else if (festDays[i].culture == 5) {
                if (reminderSettingsPrefs.reminderMuslimFestivals) {
                    val resourceId = context.resources.getIdentifier(
                        festDays[i].imageName,
                        "drawable",
                        context.packageName
                    )
                    if (isLegacy) {
                        showFestivalNameReminder(
                            YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            ),
                            dateKey,
                            dayAhead,
                            resourceId,
                            festDayHash(festDays[i])
                        )
                    } else {
                        val title =
                            context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            )
                        val indicator_icon = YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                        showFestivalReminder(
                            dayAhead,
                            title,
                            indicator_icon,
                            resourceId,
                            dateKey,
                            festDayHash(festDays[i])
                        )
                    }
                }
            } else if (festDays[i].culture == 6) {
                if (reminderSettingsPrefs.reminderHinduFestivals) {
                    val resourceId = context.resources.getIdentifier(
                        festDays[i].imageName,
                        "drawable",
                        context.packageName
                    )
                    if (isLegacy) {
                        showFestivalNameReminder(
                            YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            ),
                            dateKey,
                            dayAhead,
                            resourceId,
                            festDayHash(festDays[i])
                        )
                    } else {
                        val title =
                            context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            )
                        val indicator_icon = YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                        showFestivalReminder(
                            dayAhead,
                            title,
                            indicator_icon,
                            resourceId,
                            dateKey,
                            festDayHash(festDays[i])
                        )
                    }
                }
            } else if (festDays[i].culture == 9) {

                if (reminderSettingsPrefs.reminderSikhFestivals) {
                    val resourceId = context.resources.getIdentifier(
                        festDays[i].imageName,
                        "drawable",
                        context.packageName
                    )
                    if (isLegacy) {
                        showFestivalNameReminder(
                            YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            ),
                            dateKey,
                            dayAhead,
                            resourceId,
                            festDayHash(festDays[i])
                        )
                    } else {
                        val title =
                            context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            )
                        val indicator_icon = YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                        showFestivalReminder(
                            dayAhead,
                            title,
                            indicator_icon,
                            resourceId,
                            dateKey,
                            festDayHash(festDays[i])
                        )
                    }
                }
            } else if (festDays[i].culture == 10) {
                if (reminderSettingsPrefs.reminderTamilFestivals) {
                    val resourceId = context.resources.getIdentifier(
                        festDays[i].imageName,
                        "drawable",
                        context.packageName
                    )
                    if (isLegacy) {
                        showFestivalNameReminder(
                            YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            ),
                            dateKey,
                            dayAhead,
                            resourceId,
                            festDayHash(festDays[i])
                        )
                    } else {
                        val title =
                            context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            )
                        val indicator_icon = YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                        showFestivalReminder(
                            dayAhead,
                            title,
                            indicator_icon,
                            resourceId,
                            dateKey,
                            festDayHash(festDays[i])
                        )
                    }
                }
            } else if (festDays[i].culture == 2) {
                if (reminderSettingsPrefs.reminderChristianFestivals) {
                    val resourceId = context.resources.getIdentifier(
                        festDays[i].imageName,
                        "drawable",
                        context.packageName
                    )
                    if (isLegacy) {
                        showFestivalNameReminder(
                            YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            ),
                            dateKey,
                            dayAhead,
                            resourceId,
                            festDayHash(festDays[i])
                        )
                    } else {
                        val title =
                            context.getString(R.string.notification_bell_unicode) + " " + YearRangeUtils.getFestiveName(
                                festDays[i],
                                userId
                            )
                        val indicator_icon = YearRangeUtils.getFestiveName(
                            festDays[i],
                            userId
                        )
                        showFestivalReminder(
                            dayAhead,
                            title,
                            indicator_icon,
                            resourceId,
                            dateKey,
                            festDayHash(festDays[i])
                        )
                    }
                }
            }
        }

        // Chinese lunar 1st day of month and 15th day of month
        val chineseLunarDate = result.chineseLunarDate
        // A missing lunar date skips this check. Lunar day 1 and day 15 each post once, and the id
        // is taken from the lunar date's hashCode.
        if (chineseLunarDate != null && (chineseLunarDate.intLunarDayOfMonth == 1 || chineseLunarDate.intLunarDayOfMonth == 15)) {
            if (reminderSettingsPrefs.reminderChineseFirstNFifteen) {
                if (isLegacy) {
                    // A null displayText becomes an empty name, so the message still formats.
                    val indicatorIcon = chineseLunarDate.displayText ?: ""
                    showFestivalNameReminder(
                        indicatorIcon,
                        dateKey,
                        dayAhead,
                        0,
                        (
                                chineseLunarDate.hashCode()
                                )
                    )
                } else {
                    val title =
                        context.getString(R.string.notification_bell_unicode) + " " + context.getString(
                            R.string.pref_reminder_chinese_first_n_fifteen_summary
                        )
                    val indicatorIcon = chineseLunarDate.displayText ?: ""
                    showFestivalReminder(
                        dayAhead,
                        title,
                        indicatorIcon,
                        0,
                        dateKey,
                        chineseLunarDate.hashCode()
                    )
                }
            }
        }
    }

    /**
     * Sends the caller's title and puts the festival name into the today, tomorrow or N-days
     * message, chosen by daysAhead.
     */
    fun showFestivalReminder(
        daysAhead: Int,
        title: String,
        festival: String,
        icon: Int,
        dateKey: String,
        id: Int
    ) {
        // 0 and 1 use their own strings, and every other value, including the full 2 to 30 range
        // used here, uses the x-day string with the count.
        when (daysAhead) {
            0 -> {
                val message = context.getString(R.string.reminder_notification_message_today, festival);
                showNotification(title, message, icon, id, dateKey)
            }
            1 -> {
                val message = context.getString(R.string.reminder_notification_message_tomorrow, festival);
                showNotification(title, message, icon, id, dateKey)
            }
            else -> {
                val message = context.getString(R.string.reminder_notification_message_x_day_more, daysAhead, festival);
                showNotification(title, message, icon, id, dateKey)
            }
        }
    }

    /**
     * The legacy form of showFestivalReminder. It uses the same messages, but the festival name
     * itself is the title.
     */
    fun showFestivalNameReminder(
        festival: String,
        dateKey: String,
        daysAhead: Int,
        icon: Int,
        id: Int
    ) {
        // The message strings and the choice by daysAhead match showFestivalReminder exactly, so
        // the two forms differ only in their title.
        when (daysAhead) {
            0 -> {
                val message = context.getString(R.string.reminder_notification_message_today, festival);
                showNotification(festival, message, icon, id, dateKey)
            }
            1 -> {
                val message = context.getString(R.string.reminder_notification_message_tomorrow, festival);
                showNotification(festival, message, icon, id, dateKey)
            }
            else -> {
                val message = context.getString(R.string.reminder_notification_message_x_day_more, daysAhead, festival);
                showNotification(festival, message, icon, id, dateKey)
            }
        }
    }

}
