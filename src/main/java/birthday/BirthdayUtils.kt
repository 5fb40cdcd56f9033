package birthday

import android.content.Context
import com.google.android.gms.internal.ads.qo0
import java.text.DateFormat
import java.util.Locale

/** The user's own birthday, as the drawer header shows it. */
object BirthdayUtils {

    /** The stored birthday as a long date in [locale] (e.g. "7 mars 1990"), "?" when none is stored. */
    fun getFormattedBirthdayDate(context: Context, locale: Locale): String =
        qo0.h(context)?.let { DateFormat.getDateInstance(DateFormat.LONG, locale).format(it) } ?: "?"
}
