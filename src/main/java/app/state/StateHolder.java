/*
 * Holds, in a final field, the AccountSettings preferences repository passed to the constructor.
 */
package app.state;

import java.util.HashMap;

import data.AccountSettingsPreferencesRepositoryImpl;

import model.AccountSettings;

public final class StateHolder {

    public final AccountSettingsPreferencesRepositoryImpl<AccountSettings> state;

    public StateHolder(AccountSettingsPreferencesRepositoryImpl state) {
        new HashMap<>();
        this.state = state;
    }
}
