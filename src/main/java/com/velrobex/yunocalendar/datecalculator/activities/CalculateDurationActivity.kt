/*
 * Lets the user pick a start and an end moment, each a date with an optional time of day, and
 * opens a preview screen with both as epoch seconds. onCreate restores each moment from
 * preferences or falls back to the current moment. The pickers, checkboxes and reset icons then
 * rewrite startDateTime or endDateTime and call updateDateTimeViews to redraw the four text views.
 * Unchecking an include-time box cuts that moment to midnight, and the same cut is repeated before
 * saving and before calculating. onPause and the calculate button store each moment as UTC epoch
 * seconds plus a time flag, or an empty string while it still tracks the current moment.
 */
package com.velrobex.yunocalendar.datecalculator.activities

import config.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import datepicker.CalendarSource
import app.callbacks.TaggedCallback
import app.callbacks.TargetCallback
import app.callbacks.TimerCallback
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.qo0
import com.joanzapata.iconify.widget.IconTextView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.datecalculator.customclasses.UserSelectedDateTime
import dagger.hilt.android.AndroidEntryPoint
import app.calendar.datamanager.DataManager
import dialogs.DialogResultListener
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import prefs.PreferenceStore

/**
 * This activity is to calculate difference between two dates
 */
@AndroidEntryPoint
class CalculateDurationActivity : AdActivity() {

    /**
     * Injected by Hilt during super.onCreate, so it must not be read before that call. It supplies
     * the current user id for date formatting and receives the base date chosen from either card.
     */
    @Inject
    lateinit var dataManager: DataManager
    private var startDateTextView: TextView? = null
    private var startTimeTextView: TextView? = null
    private var endDateTextView: TextView? = null
    private var endTimeTextView: TextView? = null
    private var startTimeIcon: IconTextView? = null
    private var endTimeCheckBoxIcon: IconTextView? = null
    private var startTimeCheckBox: AppCompatCheckBox? = null
    private var endTimeCheckBox: AppCompatCheckBox? = null
    private var startDateTimeCalculateActionIcon: IconTextView? = null
    private var endDateTimeCalculateActionIcon: IconTextView? = null
    private var startResetDateTimeIcon: IconTextView? = null
    private var endResetDateTimeIcon: IconTextView? = null
    /**
     * Neither is null once onCreate has run, and every !! below relies on that. They hold
     * wall-clock values; saving and loading both use ZoneOffset.UTC, so the shown hour and minute
     * survive a restart whatever the device zone is.
     */
    @JvmField var startDateTime: LocalDateTime? = null
    @JvmField var endDateTime: LocalDateTime? = null
    private var is24Hour = false
    private var firstDayOfWeek = 1
    /**
     * True when no stored start was found. While true, the start is saved as an empty string, so
     * the next launch starts from the current moment again. The start time listener sets it back
     * to false.
     */
    @JvmField var startIsNow = false
    @JvmField var endIsNow = false
    /** Set to open the start time picker once a start date is picked (TimerCallback reads it). */
    @JvmField var pickTimeAfterDate = false
    /**
     * Points to the same view as startTimeCheckBox (assigned in onCreate), exposed as a plain Java
     * field.
     */
    @JvmField var startTimeSwitch: CompoundButton? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculate_duration)
        j90.p(this, "Calculate Duration Screen", null)
        val adLayout = findViewById<FrameLayout>(R.id.frame_layout_adview)
        // Fails fast if the ad configuration is missing
        AdConfig.helper!!
        val adUnitId = getString(R.string.calculate_duration_banner_ad_unit_id)
        showAds(adLayout,adUnitId)
        is24Hour = PreferenceStore.getBoolean(this,"is24HourFormat",false)
        // Missing extras or a missing key both give 1.
        firstDayOfWeek = intent.extras?.getInt("firstDayOfWeek",1) ?: 1

        //Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.title_calculate_duration_screen)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        startDateTextView = findViewById(R.id.text_view_start_date)
        startTimeTextView = findViewById(R.id.text_view_start_time)
        startTimeIcon = findViewById(R.id.icon_text_view_include_time_start)
        startTimeCheckBox = findViewById(R.id.checkbox_include_time_start)
        startTimeSwitch = startTimeCheckBox
        startResetDateTimeIcon = findViewById(R.id.icon_text_view_reset_start)
        startDateTimeCalculateActionIcon = findViewById(R.id.icon_text_view_start_card_label)

        endDateTextView = findViewById(R.id.text_view_end_date)
        endTimeTextView = findViewById(R.id.text_view_end_time)
        endTimeCheckBoxIcon = findViewById(R.id.icon_text_view_include_time_end)
        endTimeCheckBox = findViewById(R.id.checkbox_include_time_end)
        endResetDateTimeIcon = findViewById(R.id.icon_text_view_reset_end)
        endDateTimeCalculateActionIcon = findViewById(R.id.icon_text_view_end_card_label)

        // The listener properties are initialised when the activity is constructed, so they are
        // already non-null here.
        startDateTextView!!.setOnClickListener(startDateClickListener)
        startTimeTextView!!.setOnClickListener(startTimeClickListener)
        startDateTimeCalculateActionIcon!!.setOnClickListener(startCardClickListener)
        startTimeIcon!!.setOnClickListener(includeTimeStartIconListener)
        startResetDateTimeIcon!!.setOnClickListener(resetStartListener)
        startTimeCheckBox!!.setOnCheckedChangeListener(includeTimeStartCheckListener)

        endDateTextView!!.setOnClickListener(endDateClickListener)
        endTimeTextView!!.setOnClickListener(endTimeClickListener)
        endDateTimeCalculateActionIcon!!.setOnClickListener(endCardClickListener)
        endTimeCheckBoxIcon!!.setOnClickListener(includeTimeEndIconListener)
        endResetDateTimeIcon!!.setOnClickListener(resetEndListener)
        endTimeCheckBox!!.setOnCheckedChangeListener(includeTimeEndCheckListener)

        val calculateButton = findViewById<Button>(R.id.button_calculate)!!
        calculateButton.setOnClickListener(calculateButtonListener)

        //Initialise the views with stored start and end dates, if present
        val startSavedJson = PreferenceStore.getString(this, "datesDurationInputStartDataKey2")
        // A missing or empty string gives null, which takes the current-moment branch below.
        val startSavedDateTime: UserSelectedDateTime? = if (!TextUtils.isEmpty(startSavedJson))  UserSelectedDateTime.fromJson(startSavedJson) else null
        if (startSavedDateTime!=null) {
            if (startSavedDateTime.isTimeIncluded) {
                // Reverses the save step: seconds read at the UTC offset give back the stored
                // wall-clock. A value saved without time is cut to the start of its day, so a
                // stored 14:35 would come back as 00:00.
                startDateTime = Instant.ofEpochSecond(startSavedDateTime.timeInSeconds).atOffset(
                    ZoneOffset.UTC).toLocalDateTime()
            }
            else {
                startDateTime =  Instant.ofEpochSecond(startSavedDateTime.timeInSeconds).atOffset(ZoneOffset.UTC).toLocalDate().atStartOfDay()
            }
            // includeTimeStartCheckListener is already attached, so a change to unchecked runs its
            // midnight cut again; the value is already at midnight, so nothing changes.
            startTimeCheckBox!!.isChecked = startSavedDateTime.isTimeIncluded
            startIsNow = false
        } else {
            startDateTime = LocalDateTime.now()
            startIsNow = true
        }

        val endSavedJson = PreferenceStore.getString(this, "datesDurationInputEndDataKey2")
        var endSavedDateTime = if (!TextUtils.isEmpty(endSavedJson)) UserSelectedDateTime.fromJson(endSavedJson) else null
        if (endSavedDateTime!=null) {
            if (endSavedDateTime.isTimeIncluded) {
                endDateTime = Instant.ofEpochSecond(endSavedDateTime.timeInSeconds).atOffset(
                    ZoneOffset.UTC).toLocalDateTime()
            }
            else {
                endDateTime = Instant.ofEpochSecond(endSavedDateTime.timeInSeconds).atOffset(
                    ZoneOffset.UTC).toLocalDate().atStartOfDay()
            }
            endTimeCheckBox!!.isChecked = endSavedDateTime.isTimeIncluded
            endIsNow = false
        } else {
            endDateTime = LocalDateTime.now()
            endIsNow = true
        }


        // Runs only after both moments are set, because it formats both.
        updateDateTimeViews()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 555 is the request code of the duration preview screen
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result from the preview closes this screen as well. Any other result
                // leaves it open with its current values.
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Save the current selected dates in preferences
     */
    override fun onPause() {
        // Saving before super.onPause means the values are also stored when the preview screen is
        // opened on top.
        saveSelectedDates()
        super.onPause()
    }

    /**
     * The text views do not watch the fields, so every handler that changes a moment must call
     * this afterwards. Dates use the current user id; times use the 24-hour preference.
     */
    fun updateDateTimeViews() {
        val currentUserId = dataManager.getCurrentUserId()
        startDateTextView!!.text = qo0.j(currentUserId,startDateTime)
        startTimeTextView!!.text = qo0.p(startDateTime,is24Hour)
        endDateTextView!!.text = qo0.j(currentUserId,endDateTime)
        endTimeTextView!!.text = qo0.p(endDateTime,is24Hour)
    }

    /**
     * Save selected dates to preferences
     */
    private fun saveSelectedDates() {
        var correctedStartDateTime = startDateTime
        var correctedEndDateTime = endDateTime

        // This writes the cut back into the field, not just into the copy, so the screen shows
        // midnight afterwards too.
        if (!startTimeCheckBox!!.isChecked) {
            startDateTime = startDateTime!!.toLocalDate().atStartOfDay()
            correctedStartDateTime = startDateTime
        }

        if (!endTimeCheckBox!!.isChecked) {
            endDateTime = endDateTime!!.toLocalDate().atStartOfDay()
            correctedEndDateTime = endDateTime
        }

        //Convert to timestamp to store to preferences
        if (!startIsNow) {
            // The wall-clock is treated as UTC; for example, 00:00 is stored so that it reads back
            // as 00:00, not shifted by the device offset.
            val startTimeStamp = correctedStartDateTime!!.toEpochSecond(ZoneOffset.UTC)
            val isTimeIncluded = startTimeCheckBox!!.isChecked
            val userSelectedDateTime = UserSelectedDateTime(startTimeStamp,isTimeIncluded)

            PreferenceStore.put(this,"datesDurationInputStartDataKey2",userSelectedDateTime.toJson())
        } else {
            PreferenceStore.put(this,"datesDurationInputStartDataKey2","")
        }

        if (!endIsNow) {
            val endTimeStamp = correctedEndDateTime!!.toEpochSecond(ZoneOffset.UTC)
            val isTimeIncluded = endTimeCheckBox!!.isChecked
            val userSelectedDateTime = UserSelectedDateTime(endTimeStamp,isTimeIncluded)

            PreferenceStore.put(this,"datesDurationInputEndDataKey2",userSelectedDateTime.toJson())
        } else {
            PreferenceStore.put(this,"datesDurationInputEndDataKey2","")
        }
    }

    private val includeTimeStartIconListener = View.OnClickListener {
        // Sets the start to 00:00 of its day without changing the checkbox or startIsNow.
        val setToEarliestTimeInDayDateTime = startDateTime!!.toLocalDate().atStartOfDay()
        startDateTime = setToEarliestTimeInDayDateTime
        updateDateTimeViews()
    }

    private val includeTimeEndIconListener = View.OnClickListener {
        // Sets the end to 23:59 of its day, so a span from a start at 00:00 covers whole days.
        val setToLatestTimeInDateTime = endDateTime!!.toLocalDate().atTime(23,59)
        endDateTime = setToLatestTimeInDateTime
        updateDateTimeViews()
    }

    private val startDateClickListener = View.OnClickListener {
        // The picker opens on the current start date; monthValue is 1 to 12, and the week layout
        // follows firstDayOfWeek.
        val selectDateFragment = SelectDateFragment.newInstance(startDateSetListener,
            startDateTime!!.year, startDateTime!!.monthValue, startDateTime!!.dayOfMonth,firstDayOfWeek)

        selectDateFragment.show(supportFragmentManager, "startDatePickerDialog")

    }

    private val endDateClickListener = View.OnClickListener {
        val selectDateFragment = SelectDateFragment.newInstance(endDateSetListener,
            endDateTime!!.year, endDateTime!!.monthValue, endDateTime!!.dayOfMonth,firstDayOfWeek)

        selectDateFragment.show(supportFragmentManager, "endDatePickerDialog")

    }

    private val startCardClickListener = View.OnClickListener {
        // Dashes in the date string become dots, so "a-b-c" turns into "a.b.c". The home screen is
        // then sent to tab 2, and finish returns there.
        val startDateDashTimeOnlyString = com.velrobex.yunocalendar.utils.DateTimeUtils.getDateStringOfLocalDateTimeObjectSortableBySimpleDate(startDateTime!!).replace('-','.')
        dataManager.setCalculateDateStartCardDateAsBaseDate(startDateDashTimeOnlyString)
        dataManager.setCurrentSelectedTabPositionHomeScreen(2)
        finish()
    }

    private val endCardClickListener = View.OnClickListener {
        // Same as the start card, but stored as the end base date and sent to tab 3.
        val endDateDashTimeOnlyString = com.velrobex.yunocalendar.utils.DateTimeUtils.getDateStringOfLocalDateTimeObjectSortableBySimpleDate(endDateTime!!).replace('-','.')
        dataManager.setCalculateDateEndCardDateAsBaseDate(endDateDashTimeOnlyString)
        dataManager.setCurrentSelectedTabPositionHomeScreen(3)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private val includeTimeStartCheckListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        if (!startTimeCheckBox!!.isChecked) {
            startDateTime = startDateTime!!.toLocalDate().atStartOfDay()
            updateDateTimeViews()
        }
    }

    private val includeTimeEndCheckListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        if (!endTimeCheckBox!!.isChecked) {
            endDateTime = endDateTime!!.toLocalDate().atStartOfDay()
            updateDateTimeViews()
        }
    }

    /**
     * Normalises the selected dates, stores them and opens the duration preview
     */
    private val calculateButtonListener = View.OnClickListener {

        // Cuts both moments to midnight first, so the preview and the stored values agree on what
        // was sent.
        if (!startTimeCheckBox!!.isChecked) {
            startDateTime = startDateTime!!.toLocalDate().atStartOfDay()
        }

        if (!endTimeCheckBox!!.isChecked) {
            endDateTime = endDateTime!!.toLocalDate().atStartOfDay()
        }

        saveSelectedDates()

        var previewEndDateTime = endDateTime
        // An end earlier than the start is replaced for the preview only by the start plus one
        // day. For a start at 10:00 and an end at 08:00 on the same day, the preview gets the next
        // day at 10:00, which is 86400 seconds after the start. Equal moments are not "before" and
        // are passed unchanged. The stored end keeps the user's value, since saving already ran.
        if (endDateTime!!.isBefore(startDateTime)) {
            previewEndDateTime = startDateTime!!.plusDays(1)
        }

        //Start preview activity
        val intent = Intent(this, com.velrobex.yunocalendar.datecalculator.activities.PreviewDurationEscapeAdActivity::class.java)
        // Both extras use the same UTC epoch-second form as the stored preferences.
        intent.putExtra("startDate", startDateTime!!.toEpochSecond(ZoneOffset.UTC))
        intent.putExtra("endDate", previewEndDateTime!!.toEpochSecond(ZoneOffset.UTC))
        // The request code 555 is the one matched in onActivityResult.
        startActivityForResult(intent, 555)
    }

    private val resetEndListener = View.OnClickListener {
        // The reset keeps the current seconds and nanoseconds and leaves endIsNow and the checkbox
        // as they were.
        endDateTime = LocalDateTime.now()
        updateDateTimeViews()
    }

    private val resetStartListener = View.OnClickListener {
        startDateTime = LocalDateTime.now()
        updateDateTimeViews()
    }

    private val endTimeClickListener = View.OnClickListener {
        showEndTimePicker()
    }

    private val startTimeClickListener = View.OnClickListener {
        showStartTimePicker()

    }

    private fun showEndTimePicker() {
        val hour = endDateTime!!.hour
        val minute = endDateTime!!.minute
        // Opens on the end's current hour and minute; the chosen time goes to endTimeSetListener.
        val timePickerDialog = TimePickerDialog.newInstance(endTimeSetListener, hour, minute, is24Hour)
        timePickerDialog.setTitle(getString(R.string.time_picker_title_end_time))
        timePickerDialog.show(supportFragmentManager, "endTimePickerDialog")
    }

    /**
     * Seconds and nanoseconds are zeroed so that times picked to the same minute compare equal.
     * Clearing startIsNow makes the next save store this start; the include-time checkbox is not
     * changed here.
     */
    private val startTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ -> startDateTime = startDateTime!!.withHour(hourOfDay).withMinute(minute).withSecond(0).withNano(0); updateDateTimeViews(); startIsNow = false }

    private val endTimeSetListener = TaggedCallback(7, this)

    private val dialogResultListener = DialogResultListener(this)

    private val timeSetListener = CalendarSource(4, this)
    /**
     * Both date callbacks keep this activity and are passed to SelectDateFragment by the date
     * click listeners.
     */
    private val startDateSetListener = TimerCallback(this)
    private val endDateSetListener = TargetCallback(this)
    private var isInitialized = true
    

    /**
     * Public, unlike showEndTimePicker, so other classes holding this activity can open the start
     * picker.
     */
    fun showStartTimePicker() {
        val hour = startDateTime!!.hour
        val minute = startDateTime!!.minute
        val timePickerDialog = TimePickerDialog.newInstance(startTimeSetListener, hour, minute, is24Hour)
        timePickerDialog.setTitle(getString(R.string.time_picker_title_start_time))
        timePickerDialog.show(supportFragmentManager, "startTimePickerDialog")

    }

    override fun prepareAds() {

    }

    /**
     * Left empty, so a change of user does not reload or redraw the dates on this screen.
     */
    override fun onUserChanged(user: YunoUser?) {

    }


    companion object
}
