package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields every request to the app's server carries: the installation id and the current
 * token. Requests copy the uuid from here (BaseRequestWithUuid.setRequiredRequestBody).
 */
public class ApiRequestBody {
    private final RequiredRequestBody requiredRequestBody;

    public ApiRequestBody(RequiredRequestBody requiredRequestBody) {
        this.requiredRequestBody = requiredRequestBody;
    }

    public RequiredRequestBody getRequiredRequestBody() {
        return requiredRequestBody;
    }

    public static class RequiredRequestBody {
        @SerializedName("uuid")
        @Expose
        private String uuid;

        @SerializedName("token")
        @Expose
        private String token;

        public RequiredRequestBody(String uuid, String token) {
            this.uuid = uuid;
            this.token = token;
        }

        public String getUuid() {
            return uuid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
