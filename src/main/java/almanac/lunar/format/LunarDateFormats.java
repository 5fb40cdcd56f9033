package almanac.lunar.format;

import com.velrobex.almanac.base.CalculationTimeZoneUtil;

import java.text.SimpleDateFormat;

/** Shared date formats of the almanac. */
public final class LunarDateFormats {

    private LunarDateFormats() {
    }

    /**
     * "dd-MM-yyyy", the form in which a day's solar-term date is stored. It reads dates in the
     * calculation zone, where the almanac's calendars set them, so the text is the calendar date
     * whatever the device's zone.
     */
    public static SimpleDateFormat dayFormat = newDayFormat();

    private static SimpleDateFormat newDayFormat() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setTimeZone(CalculationTimeZoneUtil.getCalculationTimeZone());
        return format;
    }
}
