package gk

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

/**
 * Small text helpers shared by the data and UI layers.
 */
object StringResources {

    /** The key of a calendar day, "yyyyMMdd" with a one-based month, e.g. 2026-04-06 gives "20260406". */
    @JvmStatic
    fun dateKey(year: Int, month: Int, day: Int): String =
        String.format(Locale.ROOT, "%04d%02d%02d", year, month, day)

    /** The text of a string resource, for composables. */
    @Composable
    fun getString(@StringRes id: Int): String = stringResource(id)
}

/** The day key ("yyyyMMdd") of this year with a one-based [month] and [day]. */
fun Int.toDateString(month: Int, day: Int): String = StringResources.dateKey(this, month, day)
