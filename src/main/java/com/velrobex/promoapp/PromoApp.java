/*
 * Holds one promoted app entry (package, display name and logo URL) and turns a JSON array into a
 * list of them. The fetcher parses the server response with deserialiseList, and the adapter reads
 * the getters.
 */
package com.velrobex.promoapp;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import json.JsonSerializer;

public class PromoApp {
    private String packageName;
    private String name;
    private String imageUrl;

    public PromoApp(String packageName, String name, String imageUrl) {
        this.packageName = packageName;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public static ArrayList<PromoApp> deserialiseList(String json) {
        JsonSerializer gson = new JsonSerializer();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so array
        // items become PromoApp objects rather than untyped maps.
        return (ArrayList<PromoApp>) gson.fromJson(json, new TypeToken<ArrayList<PromoApp>>() {}.getType());
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
