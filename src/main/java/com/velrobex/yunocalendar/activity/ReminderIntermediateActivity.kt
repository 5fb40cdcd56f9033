/*
 * Acts as a screen with no UI that receives a reminder's date and passes it on: it reads the
 * "dateKey" extra, expected as yyyyMMdd text, and if it is present opens Main2Activity with the
 * same text under "VIEW_CALENDAR_CELL", then closes itself.
 */
package com.velrobex.yunocalendar.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import dagger.hilt.android.AndroidEntryPoint
import app.calendar.datamanager.DataManager
import app.date.DateFormatter
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class ReminderIntermediateActivity : Hilt_ReminderIntermediateActivity() {

    @Inject
    lateinit var settingsStore: DataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        var dateInString = ""
        if (extras != null) {
            dateInString = extras
                .getString("dateKey") ?: ""
            // A missing extras bundle or a missing or empty "dateKey" skips the launch, and the
            // activity just closes.
            if (!TextUtils.isEmpty(dateInString)) {
                val reminderDate =
                    DateFormatter.parse(dateInString, "yyyyMMdd")
                val calendar = Calendar.getInstance()
                calendar.time = reminderDate
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val date = calendar[Calendar.DATE]
                val calendarIntent = Intent(this, Main2Activity::class.java)
                calendarIntent.putExtra("VIEW_CALENDAR_CELL", dateInString)
                startActivity(calendarIntent)
            }
        }
        // Runs on every path, so this activity never stays in the back stack.
        finish()
    }

    companion object
}
