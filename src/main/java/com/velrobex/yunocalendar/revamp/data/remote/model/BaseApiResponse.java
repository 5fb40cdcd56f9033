/*
 * Shared JSON helpers for response models; each call creates a fresh Gson instance.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class BaseApiResponse implements Serializable {
    /**
     * The TypeToken carries the full generic type, for example new
     * TypeToken<ApiResponse<UserPurchase>>(){}, so Gson builds data as UserPurchase.
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type.getType());
    }

    public boolean stringToBoolean(String stringPredicate) {
        // Only "y" or "Y" gives true, and a null argument throws NullPointerException.
        return stringPredicate.equalsIgnoreCase("y");
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
