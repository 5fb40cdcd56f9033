package almanac.lunar.format;

import java.text.SimpleDateFormat;

/** Shared date formats of the almanac, created by their first user. */
public final class LunarDateFormats {

    private LunarDateFormats() {
    }

    /** "dd-MM-yyyy", the form in which a day's solar-term date is stored. */
    public static SimpleDateFormat dayFormat;
}
