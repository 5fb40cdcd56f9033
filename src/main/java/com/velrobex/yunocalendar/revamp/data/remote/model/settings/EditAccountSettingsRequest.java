/*
 * Holds the account settings object and a locale string as a Gson request body, written under the
 * JSON keys "setting" and "locale" on top of the fields inherited from BaseRequestWithUuid. The
 * constructor sets both fields, and the setters let a caller replace either one before the request
 * is serialized.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.settings;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditAccountSettingsRequest extends BaseRequestWithUuid {

    @Expose
    @SerializedName(value = "setting")
    private AccountSettings accountSettings;
    @Expose
    @SerializedName(value = "locale")
    private String locale;

    public EditAccountSettingsRequest(AccountSettings accountSettings, String locale) {
        this.accountSettings = accountSettings;
        this.locale = locale;
    }

    public AccountSettings getAccountSettings() {
        return accountSettings;
    }

    public String getLocale() {
        return locale;
    }

    public void setAccountSettings(AccountSettings accountSettings) {
        this.accountSettings = accountSettings;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
