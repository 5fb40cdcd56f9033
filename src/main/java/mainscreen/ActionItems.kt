package mainscreen

import android.content.Context
import com.velrobex.yunocalendar.model.MainScreenActionItem
import java.util.Locale

/** The months of [year] as main screen entries (month zero-based), titled in [locale]. */
fun buildActionItems(context: Context, locale: Locale, year: Int): List<MainScreenActionItem> =
    (0..11).map { MainScreenActionItem(locale, it, year) }
