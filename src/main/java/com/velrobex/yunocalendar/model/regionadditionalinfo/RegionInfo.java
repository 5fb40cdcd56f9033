/*
 * Data holder for one region (its id, display name and list of zones), nested inside
 * RegionAdditionalInfo and serialized by Gson along with it.
 */
package com.velrobex.yunocalendar.model.regionadditionalinfo;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class RegionInfo {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private ArrayList<ZoneInfo> zones;

    public RegionInfo(String id, String name, ArrayList<ZoneInfo> zones) {
        this.id = id;
        this.name = name;
        this.zones = zones;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in later JSON
     * output.
     */
    public ArrayList<ZoneInfo> getZones() {
        return this.zones;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZones(ArrayList<ZoneInfo> zones) {
        this.zones = zones;
    }
}
