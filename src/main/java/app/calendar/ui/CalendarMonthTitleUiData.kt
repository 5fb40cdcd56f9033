/*
 * Bundles the inputs that CalendarMonthDataSection forwards. Region defaults to null, and a null
 * accountSettings makes the title show its defaults.
 */
package app.calendar.ui

import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.calendar.datamanager.DataResult

data class CalendarMonthTitleUiData(
  val region: Region? = null,
  val calMonthDataResult: DataResult<CalMonth>,
  val accountSettings: AccountSettings?,
  val languageCode: String,
)
