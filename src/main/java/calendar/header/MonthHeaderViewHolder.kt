package calendar.header

import android.content.Context
import app.databinding.ItemSolarTermHeaderBinding
import app.ui.base.BindableViewHolder
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The month header row of the solar term list: the month of the header item's date, as "M月"
 * for Chinese languages and as the full month name otherwise.
 */
class MonthHeaderViewHolder(
    val binding: ItemSolarTermHeaderBinding,
    val context: Context,
    val language: String?,
) : BindableViewHolder<SolarTerm>(binding.root) {

    override fun bind(adapterPosition: Int, data: SolarTerm) {
        val lang = language ?: Locale.getDefault().language
        val pattern = if (lang.contains("zh")) "M月" else "MMMM"
        binding.setTitle(SimpleDateFormat(pattern, Locale(lang)).format(data.getCalendar().time))
        binding.executePendingBindings()
    }
}
