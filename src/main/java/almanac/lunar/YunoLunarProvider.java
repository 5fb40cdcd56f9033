/*
 * Builds per-day Chinese almanac records (YunoLunar) for Gregorian dates and keeps them in memory
 * by year. getYunoLunar searches a static list of (year, day-map) pairs; on a miss it runs every
 * day of that year through calculateYunoLunar, keys each result with formatDateKey, stores the map
 * and drops the oldest year once more than two are held. calculateYunoLunar derives sexagenary
 * day, month and year values, the nearer of two term boundaries, a star sign, per-hour stems and
 * direction data, using LunarCalendarUtil tables and AppHelpers lookup maps. The cache, the key
 * formatter, LunarCalendarUtil.baseDate, AppHelpers.dataId and LunarDateFormats.dayFormat are
 * shared static state, each created lazily on first use.
 */
package almanac.lunar;

import config.AdConfig;

import android.content.Context;
import android.util.Pair;

import app.core.AppHelpers;

import com.velrobex.almanac.base.CalculationTimeZoneUtil;
import com.velrobex.almanac.base.model.yunolunar.BaseYunoLunar;
import com.velrobex.almanac.base.model.yunolunar.FiveElements;
import com.velrobex.almanac.base.model.yunolunar.GodDirection;
import com.velrobex.almanac.base.model.yunolunar.YunoLunar;
import com.velrobex.almanac.base.model.yunolunar.ZodiacChongSha;

import almanac.lunar.calc.LunarCalendarUtil;

import almanac.lunar.fetus.FetusGodIds;

import almanac.lunar.format.LunarDateFormats;

import almanac.lunar.table.LunarYearTable;

import almanac.lunar.util.LunarLuckTable;

import app.util2.Logger2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * All members are static, so every caller in the process shares one cache and one key formatter.
 */
public final class YunoLunarProvider {

    /**
     * Created on the first formatDateKey call and fixed to the calculation time zone, so every key
     * uses the same zone.
     */
    public static SimpleDateFormat dateKeyFormat;
    /**
     * Raw list whose elements are Pair<Integer, Map<String, YunoLunar>> entries: a year and that
     * year's records keyed by formatDateKey strings. Access it through getCache, which creates it
     * when null.
     */
    public static ArrayList cache;

    public static List<Pair<Integer, Map<String, YunoLunar>>> getCache() {
        if (cache == null) {
            cache = new ArrayList<>();
        }
        return cache;
    }

    /**
     * Returns the record for the calendar's date, from the cache when its year is present with a
     * non-null map. Otherwise it computes the whole year first. A cache hit returns null when the
     * key is absent from the stored map. Note that formatDateKey switches the passed calendar to
     * the calculation time zone.
     */
    public static YunoLunar getYunoLunar(Context context, Calendar instance) throws Exception {
        // Index 1 is Calendar.YEAR. The year is read before formatDateKey touches the calendar's
        // time zone.
        int y = instance.get(1);
        boolean found = false;
        int loc = -1;
        // Linear scan over at most two or three entries; the first entry whose year matches and
        // whose map is non-null wins.
        if (!YunoLunarProvider.getCache().isEmpty()) {
            for (int index = 0; index < YunoLunarProvider.getCache().size(); index++) {
                int firstYear = YunoLunarProvider.getCache().get(index).first;
                if (firstYear == y && YunoLunarProvider.getCache().get(index).second != null) {
                    found = true;
                    loc = index;
                    break;
                }
            }
        }
        if (found) {
            String index = YunoLunarProvider.formatDateKey(instance);
            YunoLunar data = YunoLunarProvider.getCache().get(loc).second.get(index);
            Logger2.log("Data retrieved from cache.");
            return data;
        } else {
            int year = instance.get(1);
            TreeMap<String, YunoLunar> yunoLunars = new TreeMap<>();
            // A separate calendar in the calculation time zone walks the year, so the caller's
            // calendar is not advanced.
            Calendar instance1 = Calendar.getInstance(CalculationTimeZoneUtil.getCalculationTimeZone());
            instance1.set(year, 0, 1, 0, 0, 0);
            // The loop stops once adding a day rolls into the next year, so a leap year gives 366
            // entries and other years 365. The TreeMap keeps the yyyy_MM_dd keys in date order.
            while (instance1.get(1) == year) {
                yunoLunars.put(YunoLunarProvider.formatDateKey(instance1), YunoLunarProvider.calculateYunoLunar(context, instance1));
                instance1.add(Calendar.DAY_OF_YEAR, 1);
            }
            year = instance.get(1);
            // Appended at the end, so index 0 always holds the oldest year still cached.
            YunoLunarProvider.getCache().add(new Pair(year, yunoLunars));
            // After this check, at most two years remain cached. A third year added evicts the
            // earliest one.
            if (YunoLunarProvider.getCache().size() > 2) {
                YunoLunarProvider.getCache().remove(0);
            }

            Logger2.log("Data calculated and saved to cache.");
            return yunoLunars.get(YunoLunarProvider.formatDateKey(instance));
        }
    }

    /**
     * Computes one day's record. Only year, month and day are copied from temp into a fresh
     * calendar in the calculation time zone, so temp itself is not modified. The time of day stays
     * at the moment of the call.
     */
    public static YunoLunar calculateYunoLunar(final Context context, Calendar temp) {
        Calendar cal = Calendar.getInstance();
        int year = temp.get(1);
        int month = temp.get(2);
        int day = temp.get(5);
        cal.setTimeZone(CalculationTimeZoneUtil.getCalculationTimeZone());
        cal.set(1, year);
        cal.set(2, month);
        cal.set(5, day);

        int solarYear = cal.get(1);
        int solarMonth = cal.get(2) + 1;
        int solarDayOfMonth = cal.get(5);
        int dayOfWeek = cal.get(7);
        int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);

        // Lazily sets the shared reference date (4 February 1899 in LunarCalendarUtil.zone()). The
        // day count below is measured from it.
        if (LunarCalendarUtil.baseDate == null) {
            LunarCalendarUtil.baseDate = Calendar.getInstance(LunarCalendarUtil.zone());
            LunarCalendarUtil.baseDate.set(1899, Calendar.FEBRUARY, 4);
        }
        // The +1 makes the reference date count as day 1, which the formula below assumes.
        long s_temp = LunarCalendarUtil.dayDiff(LunarCalendarUtil.baseDate, cal) + 1;
        int diff;
        if (s_temp > 0) {
            // Combines stem (s+9)%10 and branch (s+3)%12 into one 0–59 index n where n%10 is the
            // stem and n%12 the branch. This works because both parts have the same parity.
            // Example: s=1 gives 0*6 - 4*5 + 60 = 40, and 40%10=0, 40%12=4. When the count is not
            // positive, -1 is used, and Java's % keeps that sign in the stem and branch.
            diff = ((int) ((s_temp + 9) % 10) * 6 - (int) ((s_temp + 3) % 12) * 5 + 60) % 60; // s从1开始
        } else {
            diff = -1;
        }

        // 天干
        int lunarDayGan = diff % 10;
        // 地支
        int lunarDayZhi = diff % 12;
        // Stays -1 when the year is outside the table range or the day falls before the year's
        // first table entry.
        int startMonth = -1;

        // 如果年份大于0，计算当前日期在二十四节气表的月份
        if (solarYear - 1900 > 0 && (solarYear - 1900) < LunarYearTable.table.length / 24) {
            int sIndex = (solarYear - 1900) * 24;
            int[] temp2 = new int[24];
            for (int i = sIndex; i <= sIndex + 23; i++) {
                temp2[i - sIndex] = LunarYearTable.table[i];
            }
            int j;
            // Finds the last table value not above dayOfYear. An exact match takes its own index,
            // and a smaller day takes the previous index, which is -1 before the first entry.
            for (j = 0; j < temp2.length; j++) {
                if (dayOfYear == temp2[j]) {
                    startMonth = j;
                    break;
                }
                if (dayOfYear < temp2[j]) {
                    startMonth = (j - 1);
                    break;
                }
            }
            // A day after all 24 values leaves j at 24, so it falls into the last slot, 23.
            if (j == 24 && startMonth == -1) {
                startMonth = j - 1;
            }
        }

        if (LunarCalendarUtil.baseDate == null) {
            LunarCalendarUtil.baseDate = Calendar.getInstance(LunarCalendarUtil.zone());
            LunarCalendarUtil.baseDate.set(1899, Calendar.FEBRUARY, 4);
        }
        // Months elapsed since the reference year, counted as 12 per year. Example: 2000 gives
        // 101*12 = 1212.
        int y = solarYear - LunarCalendarUtil.baseDate.get(Calendar.YEAR);
        y = y * 12;
        startMonth += 2;
        // startMonth/2 is integer division. Example: startMonth 5 becomes 7, 7/2 = 3, and m = 3 +
        // 1212 - 2 + 2 = 1215. The formula below then gives (5*6 - 3*5 + 60) % 60 = 15, that is,
        // stem 5 and branch 3.
        double m = Math.floor(startMonth / 2 + y - 2) + 2;

        // 月份的干支
        int lunarMonthGanZhi = ((int) (m % 10) * 6 - (int) (m % 12) * 5 + 60) % 60;
        // 月份的天干
        int lunarMonthGan = lunarMonthGanZhi % 10;
        // 月份的地支
        int lunarMonthZhi = lunarMonthGanZhi % 12;

        // The code uses element 0 as a year value, element 1 as a month and element 2 as a day.
        int[] temp3 = LunarCalendarUtil.sixtyParts(cal);
        int lunarYearGanZhi = temp3[0];
        int actualMonth = temp3[1];
        int actualDay = temp3[2];

        // Shifts the year value by 4 before splitting it into stem (mod 10) and branch (mod 12).
        y = lunarYearGanZhi - 4;
        int lunarYearGan = y % 10;
        int lunarYearZhi = y % 12;
        int lunarYearGanZhiIndex = BaseYunoLunar.getGanZhiIndexFromGanIndexZhiIndex(lunarYearGan, lunarYearZhi);

        // Doubles the day stem to get the stem of the first hour, with stem 0 treated as 10.
        // Example: stem 0 gives 20, then 0; stem 3 gives 6; stem 7 gives 14, then 4.
        int lunarDayGeHourGan = lunarDayGan != 0 ? lunarDayGan : 10;
        lunarDayGeHourGan *= 2;

        if (lunarDayGeHourGan >= 10) {
            lunarDayGeHourGan = lunarDayGeHourGan % 10;
        }
        int firstHourGanZhi = BaseYunoLunar.getGanZhiIndexFromGanIndexZhiIndex(lunarDayGeHourGan, 0);
        Calendar base_time = Calendar.getInstance(LunarCalendarUtil.zone());
        base_time.set(1901, Calendar.JANUARY, 1);

        int termHourZhi;

        int i;
        // Only a two-element result is used; any other length leaves termHourZhi at -1.
        int[] termParts = LunarCalendarUtil.solarParts(cal);

        if (termParts.length == 2) {
            i = termParts[0];
            int y2 = termParts[termParts.length - 1];

            // s2 is i/2 rounded up, plus one more when i is even and the second element is
            // non-zero. Example: i=5 gives 3; i=4 with a non-zero second element also gives 3.
            int k = i % 2;
            int s2 = i / 2;
            if (k != 0) s2++;
            if (y2 != 0 && k == 0) s2++;

            // Converting days to seconds and back gives the absolute day count between cal and 1
            // January 1901, plus one.
            long s5 = Math.abs((LunarCalendarUtil.dayDiff(cal, base_time) + 1) * 24 * 60 * 60) / 86400;
            termHourZhi = (int) Math.ceil((s5 + 5 - s2) % 12);// 计算出正确的节辰切入时的时辰地支
        } else {
            termHourZhi = -1;
        }

        // Twelve consecutive sexagenary values, one per two-hour period, starting from the
        // first-hour value.
        ArrayList<Integer> ganZhi = new ArrayList<>();
        for (int j = 0; j < 12; j++) {
            ganZhi.add(firstHourGanZhi + j);
        }

        Calendar dateObj = (Calendar) cal.clone();
        // Days after the 15th are checked against the next month's boundary, starting from its
        // first day.
        boolean isAfterMidMonth = dateObj.get(Calendar.DAY_OF_MONTH) > 15;
        if (isAfterMidMonth) {//如果是被15号后面，则按下个月处理
            dateObj.add(Calendar.MONTH, 1);
            dateObj.set(Calendar.DAY_OF_MONTH, 1);
        }
        int currentYear = dateObj.get(Calendar.YEAR);


        int monthToCheck = dateObj.get(Calendar.MONTH) + 1;
        int dayToCheck = dateObj.get(Calendar.DAY_OF_MONTH);
        int offset = 0;
        int startDay;

        // Years since 1900, which index the boundary tables.
        int yearOffset = currentYear - 1901 + 1;
        // Moves to the first band whose limit exceeds yearOffset. The row must contain such a
        // limit, or the index runs past the end.
        while (yearOffset >= LunarCalendarUtil.boundaryYears[monthToCheck - 1][offset]) {
            offset++;
        }

        // Each band holds four values chosen by yearOffset % 4.
        startDay = LunarCalendarUtil.boundaryDays[monthToCheck - 1][((yearOffset % 4) + offset * 4)];
        // These fixed year/month pairs override the table value.
        if (yearOffset == 121 && monthToCheck == 4) startDay = 5;
        if (yearOffset == 132 && monthToCheck == 4) startDay = 5;
        if (yearOffset == 194 && monthToCheck == 6) startDay = 6;
        Calendar jieLeapCalc = Calendar.getInstance(LunarCalendarUtil.zone());
        jieLeapCalc.set(currentYear, monthToCheck - 1, startDay);

        // If the day is already past this month's boundary, the candidate moves to the next month.
        if (dayToCheck > startDay) {
            jieLeapCalc.add(Calendar.MONTH, 1);
        }
        // Boundaries of this kind get even indexes 2*(month-1). Their counterpart below gets the
        // odd index that follows.
        Integer jieLeapMonth = 2 * (monthToCheck - 1);

        dateObj = (Calendar) cal.clone();
        currentYear = dateObj.get(Calendar.YEAR);
        monthToCheck = dateObj.get(Calendar.MONTH) + 1;
        dayToCheck = dateObj.get(Calendar.DAY_OF_MONTH);
        offset = 0;
        yearOffset = currentYear - 1901 + 1;
        // Same band search as above, on the second pair of tables, and for the real date rather
        // than the shifted one.
        while (yearOffset >= LunarCalendarUtil.termYears[monthToCheck - 1][offset]) {
            offset++;
        }

        startDay = LunarCalendarUtil.termDays[monthToCheck - 1][((yearOffset % 4) + offset * 4)];
        if (yearOffset == 171 && monthToCheck == 3) startDay = 21;
        if (yearOffset == 181 && monthToCheck == 5) startDay = 21;

        Calendar qiLeapCalc = Calendar.getInstance(LunarCalendarUtil.zone());
        qiLeapCalc.set(currentYear, monthToCheck - 1, startDay);
        // 日期往前推
        if (dayToCheck > startDay) {
            qiLeapCalc.add(Calendar.MONTH, 1);
        }
        Integer qiLeapMonth = 2 * (monthToCheck - 1) + 1;

        int leapMonth;

        // The earlier of the two candidate dates wins, along with its index. On equal dates the
        // even index is kept.
        if (jieLeapCalc.after(qiLeapCalc)) {//判断当前时间的节和气当中，那个比较靠近当前时间
            leapMonth = qiLeapMonth;
            dateObj = qiLeapCalc;// dateObj，为了方便对应的生成干支时间
        } else {
            leapMonth = jieLeapMonth;
            dateObj = jieLeapCalc;
        }

        // Stored in the record as the sexagenary parts of the chosen boundary date.
        int[] temp0 = LunarCalendarUtil.sixtyParts(dateObj);
        boolean isLeapDay = false;
        boolean isBeforeLeapDay = false;

        //如果两个时间是同一天
        if (cal.get(1) == dateObj.get(1) && cal.get(2) == dateObj.get(2) && cal.get(5) == dateObj.get(5)) {
            isLeapDay = true;
        } else if (cal.get(1) == dateObj.get(1) && cal.get(2) == dateObj.get(2) && cal.get(5) == (dateObj.get(5) - 1)) {//判断当前时间是不是节或者气的前一天，如果是则把日期调整为当前时间
            isBeforeLeapDay = true;
            //调整为当前月
            if (leapMonth % 2 == 0) {
                lunarMonthGanZhi -= 1;
                lunarMonthGanZhi = lunarMonthGanZhi < 0 ? (lunarMonthGanZhi + 60) : lunarMonthGanZhi;
                lunarMonthGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(lunarMonthGanZhi);
                lunarMonthZhi = BaseYunoLunar.getZhiIndexFromGanZhiIndex(lunarMonthGanZhi);
                termHourZhi += 1;
                termHourZhi = termHourZhi >= 12 ? (termHourZhi - 12) : termHourZhi;
            }
        }

        // Index 2 counts only on its exact day; indexes 0 and 1 are false, and any index above 2
        // is true.
        boolean lunarZjQi = leapMonth == 2 ? isLeapDay : leapMonth > 2;

        // True only for boundary indexes 0 through 5.
        boolean lunarLiChun = leapMonth == 23 ? false : leapMonth < 6;

// 如果当前日期是大于等于3月的话，并且不是冬月和腊月，立春之前及其之后为有春年，否则反之
        boolean lunarSpring = (solarMonth > 2 && (!(actualMonth == 11 || actualMonth == -11 || actualMonth == 12 || actualMonth == -12))) || (actualMonth == 1 || actualMonth == 2);

        int adjustedYearGanZhi;
        int adjustedYearZhi;
//判断立春之前的日期，按去年的干支计算
        if (lunarSpring && !lunarZjQi && lunarLiChun) {
            adjustedYearGanZhi = (lunarYearGanZhiIndex - 1);
            adjustedYearGanZhi = adjustedYearGanZhi < 0 ? (adjustedYearGanZhi + 60) : adjustedYearGanZhi;
            lunarYearGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(adjustedYearGanZhi);
            adjustedYearZhi = BaseYunoLunar.getZhiIndexFromGanZhiIndex(adjustedYearGanZhi);
        } else if (!lunarSpring && lunarZjQi && lunarLiChun) {
            //判断清明之后的日期，按今年的干支计算
            adjustedYearGanZhi = (lunarYearGanZhiIndex + 1) % 60;
            adjustedYearGanZhi = adjustedYearGanZhi < 0 ? (adjustedYearGanZhi + 60) : adjustedYearGanZhi;
            lunarYearGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(adjustedYearGanZhi);
            adjustedYearZhi = BaseYunoLunar.getZhiIndexFromGanZhiIndex(adjustedYearGanZhi);
        } else {
            adjustedYearGanZhi = lunarYearGanZhiIndex;
            adjustedYearZhi = lunarYearZhi;
        }

        final int monthDay = cal.get(2) + 1;
        final int dayOfMonth = cal.get(5);
        // Packs month and day as month*100+day, e.g. 21 March becomes 321, so the ranges below can
        // compare dates directly. 22 Dec to 19 Jan maps to 9, 20 Jan to 18 Feb to 10, and what
        // remains (19 Feb to 20 Mar) to 11.
        final int monthDayPack = monthDay * 100 + dayOfMonth;
        int starSign;

        if (monthDayPack >= 321 && monthDayPack <= 419) {
            starSign = 0;
        } else if (monthDayPack >= 420 && monthDayPack <= 520) {
            starSign = 1;
        } else if (monthDayPack >= 521 && monthDayPack <= 620) {
            starSign = 2;
        } else if (monthDayPack >= 621 && monthDayPack <= 722) {
            starSign = 3;
        } else if (monthDayPack >= 723 && monthDayPack <= 822) {
            starSign = 4;
        } else if (monthDayPack >= 823 && monthDayPack <= 922) {
            starSign = 5;
        } else if (monthDayPack >= 923 && monthDayPack <= 1022) {
            starSign = 6;
        } else if (monthDayPack >= 1023 && monthDayPack <= 1121) {
            starSign = 7;
        } else if (monthDayPack >= 1122 && monthDayPack <= 1221) {
            starSign = 8;
        } else if (monthDayPack >= 1222 || monthDayPack <= 119) {
            starSign = 9;
        } else if (monthDayPack <= 218) {
            starSign = 10;
        } else {
            starSign = 11;
        }

        List<Integer> lunarShengXiao = new ArrayList<>();
        List<Integer> xsyj = new ArrayList<>();

        // Key is "monthBranch-dayValue", e.g. "3-15". The two lists stay empty when the key is
        // absent.
        String jxKey = lunarMonthZhi + "-" + diff;
        if ((AppHelpers.getJxDataId(context).get(jxKey)) != null) {
            lunarShengXiao = (List<Integer>) AppHelpers.getJxDataId(context).get(jxKey).get("JSYQ");
            xsyj = (List<Integer>) AppHelpers.getJxDataId(context).get(jxKey).get("XSYJ");
        }


        // 用于查找宜忌的时间
        String jdTemp[] = {"-1", "-1"};

        int[] jxTemp = LunarCalendarUtil.solarParts(cal);
        if (jxTemp.length == 2) {
            int jnT = jxTemp[0];
            int jnT1 = jxTemp[1];
            int jnT2 = jnT % 2;
            // jnT4 follows the same rounding rule as s2 above.
            int jnT3 = jnT / 2;
            if (jnT2 != 0) jnT3++;
            int jnT4 = (int) Math.floor(jnT3);
            if (jnT1 > 0 && jnT2 == 0) jnT4++;

            Calendar base_time_jq = Calendar.getInstance(LunarCalendarUtil.zone());
            base_time_jq.set(1901, Calendar.JANUARY, 1);
            long jnT5 = LunarCalendarUtil.dayDiff(base_time_jq, cal) + 1;
            // The day part is the day count from 1 January 1901 plus 15, mod 60; the hour part is
            // (count + 5 - jnT4) mod 12, both taken as absolute values.
            jdTemp[0] = String.valueOf((int) (Math.abs(jnT5 + 15) % 60));
            jdTemp[1] = String.valueOf((int) Math.floor(Math.abs((jnT5 + 5 - jnT4) % 12)));

        }

        // Mirrors the month step-back above: on the day before an even boundary, the hour part
        // advances by one with 11 wrapping to 0.
        if (isBeforeLeapDay && leapMonth % 2 == 0) {
            jdTemp[1] = (Integer.parseInt(jdTemp[1]) + 1) > 11 ? String.valueOf((Integer.parseInt(jdTemp[1]) + 1 - 12)) : String.valueOf((Integer.parseInt(jdTemp[1]) + 1));
        }

        // The same "hour-day" key is reused below for the direction lookup.
        String yjKey = jdTemp[1] + "-" + jdTemp[0];
        List<Integer> yi = new ArrayList<>();
        List<Integer> ji = new ArrayList<>();
        if ((AppHelpers.getYjDataId(context).get(yjKey)) != null) {
            yi = (List<Integer>) AppHelpers.getYjDataId(context).get(yjKey).get("y");
            ji = (List<Integer>) AppHelpers.getYjDataId(context).get(yjKey).get("j");
        }

        int lucky = LunarLuckTable.getLuck(lunarYearGanZhi, actualMonth);


        // Loaded once from the fetusgod_id data through AdConfig.readData, then reused from
        // AppHelpers.dataId for every later day.
        if (AppHelpers.dataId == null) {
            AppHelpers.dataId = FetusGodIds.load(AdConfig.readData(context, "fetusgod_id.txt", "fetusgod_id"));
        }

        int fetusGodDirection = Integer.valueOf(AppHelpers.dataId.getId(jdTemp[1] + "-" + jdTemp[0]));

        int fetus = 0;
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            // jia_day is 365 days per elapsed year plus the day of year; t_year adds (year-1)/4 -
            // 13, plus one in a leap year from February onward. Index 2 in the month test is
            // 0-based, so +2 > 3 means March or later.
            int tyear = ((cal.get(1) - 1) * 365);
            int jia_day = tyear + cal.get(6);
            int leap_year = cal.get(1) % 4 == 0 && cal.get(1) % 100 != 0 || cal.get(1) % 400 == 0 ? 1 : 0;
            int t_year = (int) Math.floor((cal.get(1) - 1) / 4 - 13 + (leap_year == 1 && (cal.get(2) + 1 + 1 > 3 || (cal.get(2) + 1 + 1 == 3) && cal.get(5) >= 1) ? 1 : 0));
            int tempInt = (int) ((jia_day + t_year + 23) % 28);
            // The mod-28 result is grouped into weeks starting at 1, 8, 15 or 22; 0 falls in the
            // last group.
            if (tempInt >= 1 && tempInt <= 7) {
                fetus = 1;
            } else if (tempInt >= 8 && tempInt <= 14) {
                fetus = 8;
            } else if (tempInt >= 15 && tempInt <= 21) {
                fetus = 15;
            } else {
                fetus = 22;
            }
        } else {
            // Other weekdays use the previous day, offset by a weekday shift within the group.
            Calendar animalTime = (Calendar) cal.clone();
            animalTime.add(Calendar.DAY_OF_YEAR, -1);

            int animal_week = animalTime.get(Calendar.DAY_OF_WEEK);
            // Maps Calendar.DAY_OF_WEEK (Sunday=1) of the previous day to a shift: Sunday 3,
            // Monday 4, Tuesday 5, Wednesday -1, Thursday 0, Friday 1, Saturday 2. Example:
            // Saturday 7 gives (10%7)-1 = 2.
            animal_week = ((animal_week + 3) % 7) - 1;

            int tyear = ((animalTime.get(1) - 1) * 365);
            int jia_day = tyear + animalTime.get(6);
            int leap_year = animalTime.get(1) % 4 == 0 && animalTime.get(1) % 100 != 0 || animalTime.get(1) % 400 == 0 ? 1 : 0;
            int t_year = (int) Math.floor((animalTime.get(1) - 1) / 4 - 13 + (leap_year == 1 && (animalTime.get(2) + 1 + 1 > 3 || (animalTime.get(2) + 1 + 1 == 3) && animalTime.get(5) >= 1) ? 1 : 0));
            int tempInt = (int) ((jia_day + t_year + 23) % 28);
            if (tempInt >= 1 && tempInt <= 7) {
                fetus = animal_week + 1;
            } else if (tempInt >= 8 && tempInt <= 14) {
                fetus = animal_week + 8;
            } else if (tempInt >= 15 && tempInt <= 21) {
                fetus = animal_week + 15;
            } else {
                fetus += animal_week + 22;
                fetus = fetus % 28;
            }
            // Moves to the next position in the 28-cycle, wrapping 28 to 0.
            fetus += 1;
            fetus = fetus >= 28 ? 0 : fetus;
        }

        int fetusgodPOS = 0;
        // Values 1–7 give 0 and 8–14 give 3; values reaching the third branch are 15–21 and give
        // 2; 0 and 22–27 give 1.
        if (fetus >= 1 && fetus <= 7) {
            fetusgodPOS = 0;
        } else if (fetus >= 8 && fetus <= 14) {
            fetusgodPOS = 3;
        } else if (fetus >= 05 && fetus <= 21) {
            fetusgodPOS = 2;
        } else {
            fetusgodPOS = 1;
        }

        ZodiacChongSha yearChongSha = LunarCalendarUtil.zodiacChongSha(lunarDayZhi, lunarYearGanZhiIndex, diff);

        // Each FiveElements is built from a 0–59 value: the day value, the month value, the
        // adjusted year value and the unadjusted year value, in that order.
        FiveElements zodiacDayNaYin = new FiveElements(diff);

        FiveElements zodiacMonthNaYin = new FiveElements(lunarMonthGanZhi);

        FiveElements zodiacHourNaYin = new FiveElements(adjustedYearGanZhi);

        FiveElements zodiacYearNaYin = new FiveElements(lunarYearGanZhiIndex);

        ArrayList<ZodiacChongSha> timeChongSha = new ArrayList<>();
        ArrayList<FiveElements> hourNaYin = new ArrayList<>();

        // For each of the 12 hour branches, this uses the adjusted year value together with that
        // hour's own stem-branch value.
        for (i = 0; i < 12; i++) {
            timeChongSha.add(LunarCalendarUtil.zodiacChongSha(i, adjustedYearGanZhi, diff));
            int value = ganZhi.get(i);
            hourNaYin.add(new FiveElements(value));
        }

        int directionOfFortuneZhi = 0;
        // Pairs branches six apart to one value: 0/6 map to 8, 1/7 to 10, 2/8 to 0, 3/9 to 2, 4/10
        // to 4 and 5/11 to 6. Case 0 falls through to case 6.
        switch (lunarMonthZhi) {
            case 0:

            case 6:
                directionOfFortuneZhi = 8;
                break;
            case 1:
            case 7:
                directionOfFortuneZhi = 10;
                break;
            case 2:
            case 8:
                directionOfFortuneZhi = 0;
                break;
            case 3:
            case 9:
                directionOfFortuneZhi = 2;
                break;
            case 4:
            case 10:
                directionOfFortuneZhi = 4;
                break;
            case 5:
            case 11:
                directionOfFortuneZhi = 6;
                break;
        }

        // Branch difference wrapped into 0–11. Example: month branch 3 gives 2, and with day
        // branch 1 the result is -1, which becomes 11.
        int zodiacTimeSha = lunarDayZhi - directionOfFortuneZhi;
        zodiacTimeSha = (zodiacTimeSha < 0) ? (zodiacTimeSha + 12) : zodiacTimeSha;
        ArrayList<Integer> tianGuiCourse = new ArrayList<>();
        ArrayList<Boolean> guirenJiHun = new ArrayList<>();
        for (i = 0; i < 12; i++) {
            directionOfFortuneZhi = 0;
            // Same pairing as above, but keyed on the day branch. The value is the same on every
            // pass of the loop.
            switch (lunarDayZhi) {
                case 0:
                case 6:
                    directionOfFortuneZhi = 8;
                    break;
                case 1:
                case 7:
                    directionOfFortuneZhi = 10;
                    break;
                case 2:
                case 8:
                    directionOfFortuneZhi = 0;
                    break;
                case 3:
                case 9:
                    directionOfFortuneZhi = 2;
                    break;
                case 4:
                case 10:
                    directionOfFortuneZhi = 4;
                    break;
                case 5:
                case 11:
                    directionOfFortuneZhi = 6;
                    break;
            }
            int course = i - directionOfFortuneZhi;

            course = course < 0 ? (course + 12) : course;

            tianGuiCourse.add(course);
            //计算天贵黄道
            boolean hudong = course == 0 || course == 1 || course == 4 || course == 5 || course == 7 || course == 10;
            guirenJiHun.add(hudong);
        }

        // Day-level directions are indexed by the day stem. The hourly lists below use each hour's
        // stem, derived from its stem-branch value.
        GodDirection caiShen = new GodDirection(GodDirection.GOD_OF_WEALTH, GodDirection.WEALTH_BY_STEM[lunarDayGan]);
        GodDirection xiShen = new GodDirection(GodDirection.GOD_OF_HAPPINESS, GodDirection.HAPPINESS_BY_STEM[lunarDayGan]);
        GodDirection pengZuDirection = new GodDirection(GodDirection.GOD_OF_PROSPERITY, GodDirection.PROSPERITY_BY_STEM[lunarDayGan]);


        ArrayList<GodDirection> hourCaiShen = new ArrayList<>();
        ArrayList<GodDirection> hourXiShen = new ArrayList<>();
        ArrayList<GodDirection> hourPengZuDirection = new ArrayList<>();

        for (i = 0; i < ganZhi.size(); i++) {
            int gan1 = BaseYunoLunar.getGanIndexFromGanZhiIndex(ganZhi.get(i));
            hourCaiShen.add(new GodDirection(GodDirection.GOD_OF_WEALTH, GodDirection.WEALTH_BY_STEM[gan1]));
            hourXiShen.add(new GodDirection(GodDirection.GOD_OF_HAPPINESS, GodDirection.HAPPINESS_BY_STEM[gan1]));
            hourPengZuDirection.add(new GodDirection(GodDirection.GOD_OF_PROSPERITY, GodDirection.PROSPERITY_BY_STEM[gan1]));
        }

        // Shared formatter created on first use; it is given no explicit time zone here.
        if (LunarDateFormats.dayFormat == null) {
            LunarDateFormats.dayFormat = new SimpleDateFormat("dd-MM-yyyy");
        }

        // Formats the chosen boundary date, not the requested day, as dd-MM-yyyy.
        String date = LunarDateFormats.dayFormat.format(dateObj.getTime());

        // Arguments are positional and must follow the YunoLunar constructor's order exactly.
        return new YunoLunar(solarYear, solarMonth, solarDayOfMonth, dayOfWeek, weekOfYear,
                lunarYearGan, adjustedYearZhi, adjustedYearGanZhi,
                lunarMonthGan, lunarMonthZhi, lunarMonthGanZhi,
                lunarDayGan, lunarDayZhi, diff,
                ganZhi, yi, ji, lunarShengXiao, xsyj, zodiacTimeSha, tianGuiCourse,
                guirenJiHun, lunarYearZhi, starSign, isLeapDay, isBeforeLeapDay,
                leapMonth, temp0, date, actualDay, actualMonth, lucky,
                fetusgodPOS, fetusGodDirection, fetus, yearChongSha,
                timeChongSha, termHourZhi, zodiacDayNaYin, zodiacMonthNaYin, zodiacHourNaYin, zodiacYearNaYin, hourNaYin,
                caiShen, hourCaiShen, xiShen, hourXiShen, pengZuDirection, hourPengZuDirection);
    }

    /**
     * Produces a yyyy_MM_dd key, e.g. "2024_03_05". The date fields are read in the calendar's
     * current zone, the calendar is switched to the calculation zone, and those fields are set
     * again. The calendar passed in is therefore changed, but it keeps its year, month and day.
     */
    public static String formatDateKey(Calendar calendar) {
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        calendar.setTimeZone(CalculationTimeZoneUtil.getCalculationTimeZone());
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        if (dateKeyFormat == null) {
            dateKeyFormat = new SimpleDateFormat("yyyy_MM_dd");
            dateKeyFormat.setTimeZone(CalculationTimeZoneUtil.getCalculationTimeZone());
        }
        return dateKeyFormat.format(calendar.getTime());
    }
}
