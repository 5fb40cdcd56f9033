/*
 * Loads the lunar almanac entries for one calendar date and reports them to a FlowCollector as
 * LoadResult values. collect always emits a loading state first, then asks the view model's data
 * manager for the lunar date. When a date is present, its yi and ji lists are mapped to localized
 * text and emitted together as a Pair. A missing date or any thrown Exception becomes an error
 * result instead.
 */
package com.velrobex.yunocalendar.revamp.ui.calendarcelldetails

import app.almanac.util.AlmanacUtils
import android.content.Context
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import app.dialog.DialogText
import errors.toDialogText
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import app.util2.Logger2 as Logger

class TongShengUiStateCollector(
    private val model: CalendarCellDetailsComposeViewModel,
    private val calendar: Calendar,
    private val language: String,
    private val context: Context
) {
    suspend fun collect(collector: FlowCollector<LoadResult>) {
        collector.emit(LoadResult.LoadingState)
        try {
            val lunar: YunoLunar? = model.appDataManager.getLunarDate(calendar, true)
            if (lunar == null) {
                Logger.log("No data")
                collector.emit(LoadResult.Error(DialogText.DynamicString("No data available.")))
            } else {
                // Text language for the yi/ji entries, derived from the language code
                val translation = when {
                    // Traditional Chinese is tested before plain Chinese, so "zh-tw" gives "zhtw",
                    // "zh-cn" gives "zh" and "en-us" gives "en". The substring checks are
                    // case-sensitive.
                    language.contains("zh") && (language.contains("tw") || language.contains("hk")) -> "zhtw"
                    language.contains("zh") -> "zh"
                    else -> "en"
                }
                val yi = lunar.yi.map { AlmanacUtils.getYiJiText(context, it, translation) }
                val ji = lunar.ji.map { AlmanacUtils.getYiJiText(context, it, translation) }
                collector.emit(LoadResult.Success(Pair(yi, ji)))
            }
        } catch (e: Exception) {
            // Errors from the lookup or the text mapping reach the collector as an Error emission
            // carrying dialog text, rather than as a thrown exception.
            collector.emit(LoadResult.Error(e.toDialogText()))
        }
    }
}
