package almanac.lunar.table;

import almanac.lunar.calc.SolarTermCalculator;

/**
 * The 24 solar terms of every Gregorian year from 1900 to 2100, as days of the year.
 *
 * Row y - 1900 holds 24 values, term 0 (Xiaohan) to term 23 (Dongzhi). A value counts days from
 * January 1 = 0, so against Calendar.DAY_OF_YEAR (January 1 = 1) it matches the day before the
 * term: callers that take a day as "in" a term from that match step back themselves on the eve
 * of a jie.
 */
public final class LunarYearTable {

    private LunarYearTable() {
    }

    public static final int FIRST_YEAR = 1900;
    public static final int LAST_YEAR = 2100;

    public static final int[] table = build();

    private static int[] build() {
        int[] days = new int[(LAST_YEAR - FIRST_YEAR + 1) * 24];
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            long newYear = SolarTermCalculator.epochDay(year, 1, 1);
            for (int term = 0; term < 24; term++) {
                days[(year - FIRST_YEAR) * 24 + term] =
                        (int) (SolarTermCalculator.termEpochDay(year, term) - newYear);
            }
        }
        return days;
    }
}
