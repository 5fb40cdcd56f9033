/*
 * Gson-mapped lunar calendar entry that pairs a Gregorian year, month and day with lunar date
 * strings and zodiac names, plus a helper that builds entry ids from a Calendar.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChineseDate {

    public static final String ID_PREFIX  = "chinese_lunar_";
    @Expose
    @SerializedName("day")
    public int day;
    @Expose
    public String id;
    @Expose
    @SerializedName("lunar_day")
    public String lunarDay;
    @Expose
    @SerializedName("lunar_month")
    public String lunarMonth;
    @Expose
    @SerializedName("lunar_year")
    public String lunarYear;
    @Expose
    @SerializedName("month")
    public int month;
    @Expose
    @SerializedName("year")
    public int year;
    @Expose
    @SerializedName("zodiac_chinese")
    public String zodiacChinese;
    @Expose
    @SerializedName("zodiac_english")
    public String zodiacEnglish;

    public static String getIdFromCalendar(Calendar c) {
        // Produces the prefix followed by eight zero-padded digits, year then month then day; the
        // formatter uses the default time zone, not the Calendar's own.
        return ID_PREFIX + new SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

}
