/*
 * Holds a named list of regions, each carrying its own zones, and converts the whole tree to and
 * from JSON with Gson. fromJson builds an instance from text, and toJson writes this instance back
 * out.
 */
package com.velrobex.yunocalendar.model.regionadditionalinfo;

import java.util.ArrayList;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;

public class RegionAdditionalInfo {

    @Expose
    private String name;
    @Expose
    private ArrayList<RegionInfo> regions;

    public RegionAdditionalInfo(String name, ArrayList<RegionInfo> regions) {
        this.name = name;
        this.regions = regions;
    }

    /**
     * This plain Gson instance does not filter on Expose, so it reads every field, and keys
     * missing from the JSON leave their fields null.
     */
    public static RegionAdditionalInfo fromJson(String json) {
        Gson gson = new Gson();
        return (RegionAdditionalInfo) gson.fromJson(json, RegionAdditionalInfo.class);
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<RegionInfo> getRegions() {
        return this.regions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegions(ArrayList<RegionInfo> regions) {
        this.regions = regions;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
