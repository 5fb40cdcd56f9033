package com.velrobex.yunocalendar.revamp.data.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velrobex.yunocalendar.revamp.data.remote.model.LocalizedLabel;

import java.util.Calendar;
import java.util.List;

import app.date.CalendarKtKt;

/**
 * An exhibition of the exhibition list, passed between screens as JSON (Gson). The start date is
 * the day as the number yyyyMMdd; the exhibition runs numberOfDays days from it.
 */
public final class Exhibition {
    private String imageUrl;
    private String eventName;
    private List<LocalizedLabel> categoryLabels;
    private String eventLocation;
    private int startDate;
    private int numberOfDays;
    private String eventUrl;
    private float latitude;
    private float longitude;

    /** The exhibition in the JSON text, or null when the text is no exhibition. */
    public static Exhibition fromJson(String json) {
        try {
            return new Gson().fromJson(json, Exhibition.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * The category in the given language (a locale name such as "en" or "zh_cn"; a bare language
     * matches its regional forms), else in English, else the first one; "" without any.
     */
    public String getCategoryName(String language) {
        if (categoryLabels == null || categoryLabels.isEmpty()) return "";
        String lang = language == null ? "" : language.toLowerCase().replace('-', '_');
        String base = lang.contains("_") ? lang.substring(0, lang.indexOf('_')) : lang;
        LocalizedLabel english = null;
        LocalizedLabel sameLanguage = null;
        for (LocalizedLabel label : categoryLabels) {
            String name = label.getLocaleName().toLowerCase();
            if (name.equals(lang)) return label.getTitle();
            String nameBase = name.contains("_") ? name.substring(0, name.indexOf('_')) : name;
            if (sameLanguage == null && nameBase.equals(base)) sameLanguage = label;
            if (english == null && name.equals("en")) english = label;
        }
        if (sameLanguage != null) return sameLanguage.getTitle();
        if (english != null) return english.getTitle();
        return categoryLabels.get(0).getTitle();
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getNumberOfDays() {
        return numberOfDays;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    /** The first day at midnight; today when the start date is not a valid yyyyMMdd. */
    public Calendar getStartCalendar() {
        Calendar calendar = CalendarKtKt.parseCalendar(String.valueOf(startDate));
        return calendar != null ? calendar : Calendar.getInstance();
    }

    /** "Today", "Tomorrow", "X days to go", "X days ago"... for the first day. */
    public String getCountdownText(Context context) {
        return CalendarKtKt.DaysFromToday(getStartCalendar()).resolve(context);
    }
}
