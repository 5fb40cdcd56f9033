/*
 * Builds endpoint URLs of the form base/version/path/name, where the base is the JVM system
 * property yunocalendar.api.baseUrl when it is set and apiPrefix otherwise.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

public class ApiEndpointHelper {
    public String apiPrefix;
    public String apiPath;

    public ApiEndpointHelper(String apiPrefix, String apiPath) {
        this.apiPrefix = apiPrefix;
        this.apiPath = apiPath;
    }

    public String getApiEndpoint(String version, String apiName) {
        // With apiPrefix "P", version "v1", apiPath "cal" and apiName "list", and no property set,
        // the result is "P/v1/cal/list". No slashes are trimmed, so a prefix ending in "/"
        // produces "//".
        return System.getProperty("yunocalendar.api.baseUrl", apiPrefix) + "/" + version + "/" + apiPath + "/" + apiName;
    }

    public String getApiPath() {
        return apiPath;
    }

    public String getApiPrefix() {
        return apiPrefix;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setApiPrefix(String apiPrefix) {
        this.apiPrefix = apiPrefix;
    }
}
