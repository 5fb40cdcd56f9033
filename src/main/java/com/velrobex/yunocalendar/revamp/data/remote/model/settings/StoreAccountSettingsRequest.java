/*
 * Wraps an account settings object and a locale string for Gson serialization as the "setting" and
 * "locale" keys, added to whatever BaseRequestWithUuid contributes. Both values come in through
 * the constructor and can be swapped through setters until the object is serialized.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model.settings;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreAccountSettingsRequest extends BaseRequestWithUuid {

    @Expose
    @SerializedName(value = "setting")
    private AccountSettings accountSettings;
    @Expose
    @SerializedName(value = "locale")
    private String locale;

    public StoreAccountSettingsRequest(AccountSettings accountSettings, String locale) {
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
