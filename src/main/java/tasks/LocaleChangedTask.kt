package tasks

import android.app.Activity
import java.util.Locale

/**
 * Posted on the event bus when the user picked another app language: the new [locale], the
 * [source] of the change and the [activity] it was made in.
 */
class LocaleChangedTask(val locale: Locale, val source: Int, val activity: Activity)
