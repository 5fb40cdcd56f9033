/*
 * Gson-mapped note record with an id, note text and a reminder flag that starts false; its hash
 * code is built from all three.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarNotesRoom {

    @Expose
    public String id;

    @Expose
    @SerializedName("notes")
    public String notes;

    @Expose
    @SerializedName("reminderEnabled")
    public boolean reminderEnabled = false;

    public String getId() {
        return this.id;
    }

    public String getNotes() {
        return this.notes;
    }

    @Override
    public int hashCode() {
        // Joins the three values as text, so id a, notes b and true hash as "abtrue", and a null
        // id or note becomes "null" in the string.
        return (this.id + this.notes + this.reminderEnabled).hashCode();
    }

    public boolean isReminderEnabled() {
        return this.reminderEnabled;
    }

    /**
     * Has the same effect as setNotes.
     */
    public void setContent(String notes) {
        this.notes = notes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReminderEnabled(boolean reminderEnabled) {
        this.reminderEnabled = reminderEnabled;
    }
}
