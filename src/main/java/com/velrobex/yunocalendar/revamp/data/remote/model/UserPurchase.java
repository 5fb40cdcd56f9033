/*
 * Purchase record that Gson maps from the keys id, order_id, status, created_at and updated_at.
 * The two timestamps are kept as raw strings and parsed with Utils.parseIsoDate each time a date
 * getter is called.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import java.util.Date;

import app.util3.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPurchase {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("created_at")
    @Expose
    private String strCreatedAt;

    @SerializedName("updated_at")
    @Expose
    private String strUpdatedAt;

    /**
     * Gson uses this no-argument constructor, so any field without a matching key keeps its
     * default: 0 for id and null for the strings.
     */
    public UserPurchase() {
    }

    public UserPurchase(int id, String orderId, String status, String strCreatedAt, String strUpdatedAt) {
        this.id = id;
        this.orderId = orderId;
        this.status = status;
        this.strCreatedAt = strCreatedAt;
        this.strUpdatedAt = strUpdatedAt;
    }

    /**
     * Converts the raw created_at text on every call rather than returning a stored Date.
     */
    public Date getCreatedAt() {
        return Utils.parseIsoDate(strCreatedAt);
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public Date getUpdatedAt() {
        return Utils.parseIsoDate(strUpdatedAt);
    }

    /**
     * Setters exist only for id, orderId and status; the two timestamps can be set only through
     * the five-argument constructor or by Gson.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
