package com.velrobex.yunocalendar.model.regionadditionalinfo;

import com.google.gson.annotations.Expose;

/**
 * One zone of a region in the region additional info (for France, an académie of a school
 * holiday zone).
 */
public class ZoneInfo {

    @Expose
    private String id;
    @Expose
    private String name;
    /** The zone's image in the gallery the pickers open (absent in data without images). */
    @Expose
    private String imageUrl;

    public ZoneInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl == null ? "" : this.imageUrl;
    }
}
