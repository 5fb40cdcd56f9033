/*
 * Generic envelope for API replies. Gson fills it from the keys hasData, hasError, errorType,
 * message, errorCode and data, with data typed as T, and the JSON helpers come from
 * BaseApiResponse. The data field is null when the reply has no data key, so check hasError() and
 * hasData() before trusting getData().
 */
package com.velrobex.yunocalendar.revamp.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api Response.
 *
 * @param <T> Expected return class
 */
public class ApiResponse<T> extends BaseApiResponse {
    /**
     * Transient, so Gson never fills or writes it; it stays null until setApiName is called after
     * parsing.
     */
    private transient String apiName;

    /**
     * The primitive booleans and errorCode default to false and 0 when their keys are absent, so a
     * missing hasError reads the same as an explicit false.
     */
    @SerializedName("hasData")
    @Expose
    private boolean hasData;

    @SerializedName("hasError")
    @Expose
    private boolean hasError;

    @SerializedName("errorType")
    @Expose
    private String errorType;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("errorCode")
    @Expose
    private int errorCode;

    /**
     * Gson can build T only when parsing with the full generic type, such as the TypeToken passed
     * to fromJson. Parsed with the raw class, data comes back as generic maps and lists instead of
     * T.
     */
    @SerializedName("data")
    @Expose
    private T data;

    public String getApiName() {
        return apiName;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return hasData;
    }

    public boolean hasError() {
        return hasError;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
