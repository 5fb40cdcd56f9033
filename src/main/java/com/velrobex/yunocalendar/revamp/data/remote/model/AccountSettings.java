/*
 * Holds per-account display preferences as they travel in JSON. Gson maps each field to the key
 * named in its @SerializedName, and the getters and setters only read and write those fields, with
 * no checks or defaults. Every flag is a boxed Boolean and every numeric option a boxed Integer,
 * so a key missing from the payload stays null rather than becoming false or 0. Callers must
 * null-check before unboxing, because assigning a null getter result to a boolean or int throws
 * NullPointerException.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountSettings {
    /**
     * Declared as Boolean rather than boolean so an absent key stays null, which keeps three
     * states apart: true, false and unset.
     */
    @SerializedName("showTongShengButtons")
    @Expose
    private Boolean showTongShengButtons;

    @SerializedName("showNotesView")
    @Expose
    private Boolean showNotesView;

    @SerializedName("showBirthdayView")
    @Expose
    private Boolean showBirthdayView;

    @SerializedName("showFestivalsView")
    @Expose
    private Boolean showFestivalsView;

    @SerializedName("showHomeExhibitionView")
    @Expose
    private Boolean showHomeExhibitionView;

    @SerializedName("showPersonalEventsView")
    @Expose
    private Boolean showPersonalEventsView;

    @SerializedName("calendarDayOfWeekBGTheme")
    @Expose
    private Integer calendarDayOfWeekBGTheme;

    /**
     * No range is enforced here or in the setter, so any integer the server sends, including a
     * negative one, is stored and returned unchanged.
     */
    @SerializedName("calendarDayOfWeekRedTint")
    @Expose
    private Integer calendarDayOfWeekRedTint;

    /**
     * This class does not fix a weekday numbering; the value passes through exactly as received,
     * so readers and the server must agree on what each number means.
     */
    @SerializedName("calendarFirstDayOfWeek")
    @Expose
    private Integer calendarFirstDayOfWeek;

    /**
     * Null when the key is absent, so code choosing a style needs its own fallback.
     */
    @SerializedName("calendarStyle")
    @Expose
    private Integer calendarStyle;

    /**
     * From here through enableCalendarHijriDateLabel, the enable* flags follow the same pattern as
     * the show* ones: one JSON key per field, matched by exact, case-sensitive name.
     */
    @SerializedName("enableTamilDateLabel")
    @Expose
    private Boolean enableTamilDateLabel;

    @SerializedName("enableCalendarSchoolHolidayHighlight")
    @Expose
    private Boolean enableCalendarSchoolHolidayHighlight;

    @SerializedName("enableBirthdayIcon")
    @Expose
    private Boolean enableBirthdayIcon;

    @SerializedName("enableHindiDateLabel")
    @Expose
    private Boolean enableHindiDateLabel;

    @SerializedName("enableCalendarMoonPhaseIcon")
    @Expose
    private Boolean enableCalendarMoonPhaseIcon;

    @SerializedName("enableKoreanDateLabel")
    @Expose
    private Boolean enableKoreanDateLabel;

    @SerializedName("enableNoteIcon")
    @Expose
    private Boolean enableNoteIcon;

    @SerializedName("enableCalendarJawaDateLabel")
    @Expose
    private Boolean enableCalendarJawaDateLabel;

    @SerializedName("enablePersonalEventIcon")
    @Expose
    private Boolean enablePersonalEventIcon;

    @SerializedName("enableCalendarHorseRaceIcon")
    @Expose
    private Boolean enableCalendarHorseRaceIcon;

    @SerializedName("enableCalendarFestivalImage")
    @Expose
    private Boolean enableCalendarFestivalImage;

    @SerializedName("enableCalendarChineseDateLabel")
    @Expose
    private Boolean enableCalendarChineseDateLabel;

    @SerializedName("enableCalendarHijriDateLabel")
    @Expose
    private Boolean enableCalendarHijriDateLabel;

    /**
     * Returns the field stored under the key calendarDayOfWeekBGTheme; the Bg spelling exists only
     * in the accessor names.
     */
    public Integer getCalendarDayOfWeekBgTheme() {
        return calendarDayOfWeekBGTheme;
    }

    public Integer getCalendarDayOfWeekRedTint() {
        return calendarDayOfWeekRedTint;
    }

    public Integer getCalendarFirstDayOfWeek() {
        return calendarFirstDayOfWeek;
    }

    public Integer getCalendarStyle() {
        return calendarStyle;
    }

    /**
     * Returns null when the payload lacked the key. Boolean.TRUE.equals(getEnableBirthdayIcon())
     * tests the flag without risking a NullPointerException.
     */
    public Boolean getEnableBirthdayIcon() {
        return enableBirthdayIcon;
    }

    public Boolean getEnableCalendarChineseDateLabel() {
        return enableCalendarChineseDateLabel;
    }

    public Boolean getEnableCalendarFestivalImage() {
        return enableCalendarFestivalImage;
    }

    public Boolean getEnableCalendarHijriDateLabel() {
        return enableCalendarHijriDateLabel;
    }

    public Boolean getEnableCalendarHorseRaceIcon() {
        return enableCalendarHorseRaceIcon;
    }

    public Boolean getEnableCalendarJawaDateLabel() {
        return enableCalendarJawaDateLabel;
    }

    public Boolean getEnableCalendarMoonPhaseIcon() {
        return enableCalendarMoonPhaseIcon;
    }

    public Boolean getEnableCalendarSchoolHolidayHighlight() {
        return enableCalendarSchoolHolidayHighlight;
    }

    public Boolean getEnableHindiDateLabel() {
        return enableHindiDateLabel;
    }

    public Boolean getEnableKoreanDateLabel() {
        return enableKoreanDateLabel;
    }

    public Boolean getEnableNoteIcon() {
        return enableNoteIcon;
    }

    public Boolean getEnablePersonalEventIcon() {
        return enablePersonalEventIcon;
    }

    public Boolean getEnableTamilDateLabel() {
        return enableTamilDateLabel;
    }

    /**
     * Like the other show* getters, this yields null rather than false for a missing key.
     */
    public Boolean getShowBirthdayView() {
        return showBirthdayView;
    }

    public Boolean getShowFestivalsView() {
        return showFestivalsView;
    }

    public Boolean getShowHomeExhibitionView() {
        return showHomeExhibitionView;
    }

    public Boolean getShowNotesView() {
        return showNotesView;
    }

    public Boolean getShowPersonalEventsView() {
        return showPersonalEventsView;
    }

    public Boolean getShowTongShengButtons() {
        return showTongShengButtons;
    }

    /**
     * Stores the value as given. Setting null makes Gson leave the key out on output, because Gson
     * skips null fields unless serializeNulls is enabled.
     */
    public void setCalendarDayOfWeekBgTheme(Integer calendarDayOfWeekBGTheme) {
        this.calendarDayOfWeekBGTheme = calendarDayOfWeekBGTheme;
    }

    public void setCalendarDayOfWeekRedTint(Integer calendarDayOfWeekRedTint) {
        this.calendarDayOfWeekRedTint = calendarDayOfWeekRedTint;
    }

    public void setCalendarFirstDayOfWeek(Integer calendarFirstDayOfWeek) {
        this.calendarFirstDayOfWeek = calendarFirstDayOfWeek;
    }

    public void setCalendarStyle(Integer calendarStyle) {
        this.calendarStyle = calendarStyle;
    }

    /**
     * Accepts null, which puts the flag back into the same unset state as a missing key.
     */
    public void setEnableBirthdayIcon(Boolean enableBirthdayIcon) {
        this.enableBirthdayIcon = enableBirthdayIcon;
    }

    public void setEnableCalendarChineseDateLabel(Boolean enableCalendarChineseDateLabel) {
        this.enableCalendarChineseDateLabel = enableCalendarChineseDateLabel;
    }

    public void setEnableCalendarFestivalImage(Boolean enableCalendarFestivalImage) {
        this.enableCalendarFestivalImage = enableCalendarFestivalImage;
    }

    public void setEnableCalendarHijriDateLabel(Boolean enableCalendarHijriDateLabel) {
        this.enableCalendarHijriDateLabel = enableCalendarHijriDateLabel;
    }

    public void setEnableCalendarHorseRaceIcon(Boolean enableCalendarHorseRaceIcon) {
        this.enableCalendarHorseRaceIcon = enableCalendarHorseRaceIcon;
    }

    public void setEnableCalendarJawaDateLabel(Boolean enableCalendarJawaDateLabel) {
        this.enableCalendarJawaDateLabel = enableCalendarJawaDateLabel;
    }

    public void setEnableCalendarMoonPhaseIcon(Boolean enableCalendarMoonPhaseIcon) {
        this.enableCalendarMoonPhaseIcon = enableCalendarMoonPhaseIcon;
    }

    public void setEnableCalendarSchoolHolidayHighlight(Boolean enableCalendarSchoolHolidayHighlight) {
        this.enableCalendarSchoolHolidayHighlight = enableCalendarSchoolHolidayHighlight;
    }

    public void setEnableHindiDateLabel(Boolean enableHindiDateLabel) {
        this.enableHindiDateLabel = enableHindiDateLabel;
    }

    public void setEnableKoreanDateLabel(Boolean enableKoreanDateLabel) {
        this.enableKoreanDateLabel = enableKoreanDateLabel;
    }

    public void setEnableNoteIcon(Boolean enableNoteIcon) {
        this.enableNoteIcon = enableNoteIcon;
    }

    public void setEnablePersonalEventIcon(Boolean enablePersonalEventIcon) {
        this.enablePersonalEventIcon = enablePersonalEventIcon;
    }

    public void setEnableTamilDateLabel(Boolean enableTamilDateLabel) {
        this.enableTamilDateLabel = enableTamilDateLabel;
    }

    public void setShowBirthdayView(Boolean showBirthdayView) {
        this.showBirthdayView = showBirthdayView;
    }

    public void setShowFestivalsView(Boolean showFestivalsView) {
        this.showFestivalsView = showFestivalsView;
    }

    public void setShowHomeExhibitionView(Boolean showHomeExhibitionView) {
        this.showHomeExhibitionView = showHomeExhibitionView;
    }

    public void setShowNotesView(Boolean showNotesView) {
        this.showNotesView = showNotesView;
    }

    public void setShowPersonalEventsView(Boolean showPersonalEventsView) {
        this.showPersonalEventsView = showPersonalEventsView;
    }

    /**
     * Like every setter here, this neither validates the value nor notifies anyone, so only code
     * that reads the object afterward sees the change.
     */
    public void setShowTongShengButtons(Boolean showTongShengButtons) {
        this.showTongShengButtons = showTongShengButtons;
    }
}
