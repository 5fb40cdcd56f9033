package terms

import android.content.DialogInterface
import android.view.MenuItem
import com.google.android.gms.internal.ads.qo0
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity

/**
 * Picks an entry of the year drop-down: a year shows that year's terms and becomes the title of
 * the year menu item; the last entry ("more years") only closes the list.
 */
class YearSelectedListener(
    private val activity: SolarTermsActivity,
    private val item: MenuItem,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val years = qo0.o().toList()
        if (which in years.indices) {
            val year = years[which]
            item.title = "$year"
            activity.viewModel.loadListItems(year)
        }
        dialog?.dismiss()
    }
}
