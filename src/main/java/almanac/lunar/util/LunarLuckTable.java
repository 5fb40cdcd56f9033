package almanac.lunar.util;

import almanac.lunar.calc.LunarCalendarUtil;

/**
 * Length of a lunar month, which the almanac shows as a "big" (30-day) or "small" (29-day) month.
 */
public final class LunarLuckTable {

    private LunarLuckTable() {
    }

    /** Days (29 or 30) of lunar [month] of lunar [year]; a negative month is the leap month. */
    public static int getLuck(int year, int month) {
        return LunarCalendarUtil.monthDays(year, month);
    }
}
