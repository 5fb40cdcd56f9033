package com.velrobex.yunocalendar.revamp.data.remote.model.settings;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;
import com.velrobex.yunocalendar.revamp.data.remote.model.BaseRequestWithUuid;

import qi.a_2;
import qi.c_2;

/**
 * Holds the same two fields as the edit request. Null values are stored as given.
 */
public class StoreAccountSettingsRequest extends BaseRequestWithUuid {

    /**
     * The string "setting" is separate from the field name and does not follow a rename.
     */
    @a_2
    @c_2(value = "setting")
    private AccountSettings accountSettings;
    @a_2
    @c_2(value = "locale")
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
