package almanac.lunar.calc;

import com.velrobex.almanac.base.CalculationTimeZoneUtil;
import com.velrobex.almanac.base.model.yunolunar.ZodiacChongSha;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import almanac.lunar.table.LunarYearTable;

/**
 * Chinese lunar dates, solar-term positions and clash data for the almanac.
 *
 * Lunar months come from the customary table of the lunar years 1900 to 2100: one number per
 * year whose bits 4-15 give the lengths of months 1 to 12 (bit 15 = month 1; set = 30 days, clear
 * = 29), bits 0-3 the leap month (0 = none) and bit 16 the length of the leap month. Lunar year
 * 1900 began on 1900-01-31.
 */
public final class LunarCalendarUtil {

    private LunarCalendarUtil() {
    }

    /** Day from which day stems and branches are counted; set by the first caller that needs it. */
    public static Calendar baseDate;

    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520, // 2100
    };

    /** Days since 1970-01-01 of lunar 1900-01-01. */
    private static final long LUNAR_EPOCH = SolarTermCalculator.epochDay(1900, 1, 31);

    /**
     * Day of month of each month's jie (the term that opens a solar month), for lookups by
     * year - 1900: row m is Gregorian month m + 1. boundaryYears[m] lists the year offsets at
     * which a new block of boundaryDays[m] starts; within a block the day repeats with the year
     * offset mod 4, so block b holds four cells, [b * 4 + offset % 4]. The last threshold is
     * above any year.
     */
    public static final int[][] boundaryYears = new int[12][];
    public static final int[][] boundaryDays = new int[12][];

    /** The same for each month's qi (the term in the middle of a solar month). */
    public static final int[][] termYears = new int[12][];
    public static final int[][] termDays = new int[12][];

    static {
        for (int month = 0; month < 12; month++) {
            buildBlocks(2 * month, boundaryYears, boundaryDays, month);
            buildBlocks(2 * month + 1, termYears, termDays, month);
        }
    }

    private static void buildBlocks(int term, int[][] years, int[][] days, int month) {
        List<Integer> thresholds = new ArrayList<>();
        List<Integer> cells = new ArrayList<>();
        int[] block = newBlock();
        // Offsets 0 to 201 cover 1900 to 2101: the lookups for late December read next January.
        for (int offset = 0; offset <= LAST_YEAR + 1 - FIRST_YEAR; offset++) {
            int year = FIRST_YEAR + offset;
            long epochDay = termEpochDay(year, term);
            int day = (int) (epochDay - SolarTermCalculator.epochDay(year, month + 1, 1)) + 1;
            int slot = offset % 4;
            if (block[slot] != -1 && block[slot] != day) {
                closeBlock(block, cells);
                thresholds.add(offset);
                block = newBlock();
            }
            block[slot] = day;
        }
        closeBlock(block, cells);
        thresholds.add(Integer.MAX_VALUE);
        years[month] = toArray(thresholds);
        days[month] = toArray(cells);
    }

    /** Days since 1970-01-01 of a term, from LunarYearTable within its years. */
    private static long termEpochDay(int year, int term) {
        if (year > LunarYearTable.LAST_YEAR) {
            return SolarTermCalculator.termEpochDay(year, term);
        }
        return SolarTermCalculator.epochDay(year, 1, 1)
                + LunarYearTable.table[(year - LunarYearTable.FIRST_YEAR) * 24 + term];
    }

    private static int[] newBlock() {
        int[] block = new int[4];
        Arrays.fill(block, -1);
        return block;
    }

    private static void closeBlock(int[] block, List<Integer> cells) {
        // A slot no year of the block reached takes the value of a filled one.
        int any = -1;
        for (int day : block) {
            if (day != -1) any = day;
        }
        for (int day : block) {
            cells.add(day == -1 ? any : day);
        }
    }

    private static int[] toArray(List<Integer> values) {
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }

    /** The zone in which almanac dates are counted. */
    public static TimeZone zone() {
        return CalculationTimeZoneUtil.getCalculationTimeZone();
    }

    private static long epochDay(Calendar calendar) {
        return SolarTermCalculator.epochDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The calendar date of b minus that of a, in days, less one: for a before b, the number of
     * days strictly between them. Times of day and zones are ignored.
     */
    public static long dayDiff(Calendar a, Calendar b) {
        return epochDay(b) - epochDay(a) - 1;
    }

    /** The leap month of a lunar year, 0 when it has none. */
    public static int leapMonth(int year) {
        return LUNAR_INFO[year - FIRST_YEAR] & 0xf;
    }

    /**
     * Days in a month of a lunar year; a negative month is the leap month of that number.
     */
    public static int monthDays(int year, int month) {
        int info = LUNAR_INFO[year - FIRST_YEAR];
        if (month < 0) {
            if (leapMonth(year) != -month) {
                throw new IllegalArgumentException("Lunar year " + year + " has no leap month " + -month);
            }
            return (info & 0x10000) != 0 ? 30 : 29;
        }
        return (info & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        int days = 0;
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        int leap = leapMonth(year);
        return leap == 0 ? days : days + monthDays(year, -leap);
    }

    /**
     * The lunar date of a calendar's date: {year, month, day}, the month negative in a leap month
     * (e.g. -6 for the leap sixth month). The year is the number of the Gregorian year in which
     * that lunar year began.
     */
    public static int[] sixtyParts(Calendar calendar) {
        long offset = epochDay(calendar) - LUNAR_EPOCH;
        if (offset < 0) {
            throw new IllegalArgumentException("Date before lunar year " + FIRST_YEAR);
        }
        int year = FIRST_YEAR;
        while (true) {
            if (year > LAST_YEAR) {
                throw new IllegalArgumentException("Date after lunar year " + LAST_YEAR);
            }
            int days = yearDays(year);
            if (offset < days) break;
            offset -= days;
            year++;
        }
        int leap = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            int days = monthDays(year, month);
            if (offset < days) {
                return new int[]{year, month, (int) offset + 1};
            }
            offset -= days;
            if (month == leap) {
                days = monthDays(year, -month);
                if (offset < days) {
                    return new int[]{year, -month, (int) offset + 1};
                }
                offset -= days;
            }
        }
        throw new IllegalStateException("Lunar year " + year + " overflow");
    }

    /**
     * Where a date stands among the solar terms: {n, 0}, n being the number of the latest term
     * counted from Lidong = 1 (the start of the Hai month) to Shuangjiang = 24, so that the
     * solar month of the date is n / 2 rounded up, Hai month = 1. As in LunarYearTable, the eve
     * of a term already counts as that term. The second part is always 0. Empty outside the
     * years of LunarYearTable.
     */
    public static int[] solarParts(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        if (year < LunarYearTable.FIRST_YEAR || year > LunarYearTable.LAST_YEAR) {
            return new int[0];
        }
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int row = (year - LunarYearTable.FIRST_YEAR) * 24;
        // Before this year's Xiaohan the latest term is last year's Dongzhi.
        int term = 23;
        for (int j = 0; j < 24 && LunarYearTable.table[row + j] <= dayOfYear; j++) {
            term = j;
        }
        // Lidong is term 20 in the Xiaohan-first order.
        return new int[]{(term - 20 + 24) % 24 + 1, 0};
    }

    /**
     * Clash data of an earthly branch [zhi]: the clashing branch six places on, the two branches
     * of its triple harmony, the sha direction of its triple (Shen-Zi-Chen south, Yin-Wu-Xu
     * north, Hai-Mao-Wei west, Si-You-Chou east), and the age in the year [yearGanZhi] of people
     * born in the year of the clashing stem-branch pair. That pair is taken from [ganZhi] when it
     * has the branch [zhi] (the day), otherwise from the hour of branch [zhi] on the day [ganZhi].
     */
    public static ZodiacChongSha zodiacChongSha(int zhi, int yearGanZhi, int ganZhi) {
        int chong = (zhi + 6) % 12;
        int lucky1 = (zhi + 4) % 12;
        int lucky2 = (zhi + 8) % 12;
        int shaDirection;
        switch (zhi % 4) {
            case 0:
                shaDirection = 4; // south
                break;
            case 1:
                shaDirection = 2; // east
                break;
            case 2:
                shaDirection = 0; // north
                break;
            default:
                shaDirection = 6; // west
                break;
        }
        int own;
        if (ganZhi >= 0 && ganZhi % 12 == zhi) {
            own = ganZhi;
        } else {
            // The hour stems of a day start from twice its stem (Jia and Ji days start at Jia-Zi).
            int dayGan = ganZhi >= 0 ? ganZhi % 10 : 0;
            int hourGan = (2 * (dayGan % 5) + zhi) % 10;
            own = (6 * hourGan - 5 * zhi + 60) % 60;
        }
        int clash = (own + 6) % 60;
        int age = yearGanZhi >= 0 ? (yearGanZhi - clash + 60) % 60 + 1 : 0;
        return new ZodiacChongSha(zhi, chong, lucky1, lucky2, shaDirection, age);
    }
}
