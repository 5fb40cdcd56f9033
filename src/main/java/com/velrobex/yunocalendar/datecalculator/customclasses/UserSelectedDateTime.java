/*
 * Stores a chosen moment as a count of seconds plus a flag telling whether the time of day is part
 * of the choice, and round-trips both values through JSON with toJson and fromJson.
 */
package com.velrobex.yunocalendar.datecalculator.customclasses;

import json.JsonSerializer;

public class UserSelectedDateTime {

    private long timeInSeconds;

    private boolean isTimeIncluded;

    public UserSelectedDateTime(long timeInSeconds, boolean isTimeIncluded) {
        this.timeInSeconds = timeInSeconds;
        this.isTimeIncluded = isTimeIncluded;
    }

    public static UserSelectedDateTime fromJson(String string) {
        JsonSerializer gson = new JsonSerializer();
        return gson.fromJson(UserSelectedDateTime.class, string);
    }

    public long getTimeInSeconds () {
        return timeInSeconds;
    }

    public boolean isTimeIncluded () {
        return isTimeIncluded;
    }

    public void setTimeInSeconds (long timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public void setTimeIncluded (boolean timeIncluded) {
        this.isTimeIncluded = timeIncluded;
    }

    /**
     * Serialises both private fields; fromJson reverses this.
     */
    public String toJson() {
        return new JsonSerializer().toJson(this);
    }

}
