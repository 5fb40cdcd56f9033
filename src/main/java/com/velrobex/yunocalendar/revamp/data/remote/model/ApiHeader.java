/*
 * Carries the Authorization header for API calls as "Bearer " plus the token, and keeps the raw
 * token alongside it.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiHeader {
    @SerializedName("Authorization")
    @Expose
    private String authorization;

    /**
     * Marked transient, so Gson and Java serialization skip it and only the prefixed Authorization
     * field is written.
     */
    private transient String token;

    public ApiHeader(String token) {
        this.authorization = "Bearer " + token;
        this.token = token;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getToken() {
        return token;
    }

    /**
     * Updates both fields together so the header and the token always match. A null token yields
     * the literal text "Bearer null".
     */
    public void setApiToken(String apiToken) {
        this.authorization = "Bearer " + apiToken;
        this.token = apiToken;
    }
}
