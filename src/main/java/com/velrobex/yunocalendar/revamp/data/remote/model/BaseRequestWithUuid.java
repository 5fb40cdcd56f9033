/*
 * Base request body holding only a uuid, which Gson writes under the key uuid; it is set directly
 * or taken from a RequiredRequestBody.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequestWithUuid {
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public BaseRequestWithUuid() {
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Only the uuid is taken from the argument, and a null argument throws NullPointerException.
     */
    public void setRequiredRequestBody(ApiRequestBody.RequiredRequestBody requiredRequestBody) {
        uuid = requiredRequestBody.getUuid();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
