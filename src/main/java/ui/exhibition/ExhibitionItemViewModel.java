/*
 * Turns one Exhibition into observable strings for a data-bound row: image URL, name, category,
 * location, a formatted date or date range, and countdown text. It also holds the click listener.
 */
package ui.exhibition;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import header.ItemListenerHolder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.yunocalendar.revamp.data.model.Exhibition;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ExhibitionItemViewModel
{
    public final ObservableField<String> imageUrl;
    public final ObservableField<String> eventName;
    public final ObservableField<String> categoryName;
    public final ObservableField<String> eventLocation;
    public final ObservableField<String> dateText;
    public final ObservableField<String> countdownText;
    public final ExhibitionItemListener itemListener;

    /**
     * Adds a details click to the header click callbacks.
     */
    public interface ExhibitionItemListener extends ItemListenerHolder.HeaderClickListener
    {
        void onDetailsClick();
    }

    public ExhibitionItemViewModel(Exhibition exhibition, final int position, final ExhibitionItemListener itemListener, String categoryFilter, Context context, RoundedImageView imageView)
    {
        // A null or empty image URL becomes an empty string, so this field never holds null.
        this.imageUrl = !TextUtils.isEmpty(exhibition.getImageUrl()) ? new ObservableField<>(exhibition.getImageUrl()) : new ObservableField<>("");
        this.eventName = new ObservableField<>(exhibition.getEventName());
        this.categoryName = new ObservableField<>(exhibition.getCategoryName(categoryFilter));
        this.eventLocation = new ObservableField<>(exhibition.getEventLocation());

        // Cloned so that adding days leaves the exhibition's own start calendar unchanged. The end
        // is start + days - 1, so a 3-day exhibition ends two days after it starts.
        Calendar endDateCalendar = (Calendar) exhibition.getStartCalendar().clone();
        endDateCalendar.add(Calendar.DAY_OF_YEAR, exhibition.getNumberOfDays() - 1);

        String dateFormatZH = "yyyy年M月d日";
        String dateFormatCommon = "d MMMM yyyy";

        // categoryFilter also chooses the date pattern: any value containing "zh" selects the
        // Chinese year-month-day pattern.
        String formatter = categoryFilter.contains("zh") ? dateFormatZH : dateFormatCommon;
        // No locale is passed, so the device default locale supplies the month names.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatter);

        // One day or fewer shows only the start date; longer spans show "start - end", both in the
        // same pattern.
        dateText = exhibition.getNumberOfDays() <= 1 ?
                new ObservableField<>(dateFormat.format(exhibition.getStartCalendar().getTime())) :
                new ObservableField<>(dateFormat.format(exhibition.getStartCalendar().getTime()) + " - " + dateFormat.format(endDateCalendar.getTime()));

        this.countdownText = new ObservableField<>(exhibition.getCountdownText(context));
        this.itemListener = itemListener;
    }
}
