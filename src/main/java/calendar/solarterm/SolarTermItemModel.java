/*
 * Holds one solar term ready for a data-bound row. The constructor works out every display string
 * once and stores it in an observable field, next to the term, its position and the click
 * listener. Nothing is recomputed later, so SolarTermViewHolder builds a new model on each bind.
 */
package calendar.solarterm;

import android.content.Context;

import androidx.databinding.ObservableField;

import lunartext.AlmanacTextBuilder;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import header.ItemListenerHolder;

public final class SolarTermItemModel {
    public final SolarTerm term;
    public final int position;
    public final TermClickListener listener;

    public final ObservableField<String> title;

    public final ObservableField<String> weekday;

    public final ObservableField<String> dayOfMonth;

    public final ObservableField<String> dateText;

    public final ObservableField<String> countdownText;


    public SolarTermItemModel(SolarTerm term, int position, TermClickListener listener, Context context, Locale locale, String language) {
        this.term = term;
        this.position = position;
        this.listener = listener;

        // The title starts as English and is then replaced according to language, compared without
        // case, so "zh_CN" also matches. Any other code, including plain "zh", shows the
        // traditional Chinese title, then " - ", then the English title.
        this.title = new ObservableField<>(term.getEnglishTitle());
        if (language.equalsIgnoreCase("en")) {
            title.set(term.getEnglishTitle());
        } else if (language.equalsIgnoreCase("ko")) {
            title.set(term.getKoreanTitle());
        } else if (language.equalsIgnoreCase("ja")) {
            title.set(term.getJapaneseTitle());
        } else if (language.equalsIgnoreCase("zh_cn")) {
            title.set(term.getSimplifiedChineseTitle());
        } else if (language.equalsIgnoreCase("zh_tw")) {
            title.set(term.getTraditionalChineseTitle());
        } else {
            title.set(term.getTraditionalChineseTitle() + " - " + term.getEnglishTitle());
        }


        // The day of week comes from the term's calendar, is named by AlmanacTextBuilder for
        // language, and is upper-cased with the default locale.
        String weekdayText = AlmanacTextBuilder.getWeekdayName(term.getCalendar().get(Calendar.DAY_OF_WEEK), language).toUpperCase();
        this.weekday = new ObservableField<>(weekdayText);

        // Written as a plain number without padding, such as 5 and not 05.
        this.dayOfMonth = new ObservableField<>(String.valueOf(term.getCalendar().get(Calendar.DAY_OF_MONTH)));


        // The pattern comes from a string resource, so each translation sets its own layout; the
        // date is formatted with locale, not language.
        String dateTextValue = new SimpleDateFormat(context.getString(R.string.holiday_list_item_date_format_pattern), locale).format(term.getCalendar().getTime());
        this.dateText = new ObservableField<>(dateTextValue);

        String countdownTextValue = term.getCountdownText(context);
        this.countdownText = new ObservableField<>(countdownTextValue);

    }


    /**
     * Extends the header click interface, so one object handles both header and term clicks.
     */
    public interface TermClickListener extends ItemListenerHolder.HeaderClickListener {
        void onTermClick(int position, SolarTerm term);

    }
}
