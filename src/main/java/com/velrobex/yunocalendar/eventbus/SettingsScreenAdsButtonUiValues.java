/*
 * Carries the display state of the settings screen's ad-related buttons: whether the referral and
 * restore buttons show, whether the remove-ads button is enabled, and that button's title text.
 * Each value is set and read on its own through its accessor, and nothing checks the values
 * against each other.
 */
package com.velrobex.yunocalendar.eventbus;

import app.dialog.DialogText;

public class SettingsScreenAdsButtonUiValues {

    private boolean isReferralButtonVisible;

    /**
     * Null until setRemoveAdsButtonTitleUiText is called; the boolean fields default to false.
     */
    private DialogText removeAdsButtonTitleUiText;

    private boolean isRemoveAdsButtonEnabled;

    private boolean isRestoreAdsButtonVisible;

    public DialogText getRemoveAdsButtonTitleUiText () {
        return removeAdsButtonTitleUiText;
    }

    public boolean isReferralButtonVisible() {
        return isReferralButtonVisible;
    }

    public boolean isRemoveAdsButtonEnabled() {
        return isRemoveAdsButtonEnabled;
    }

    public boolean isRestoreAdsButtonVisible() {
        return isRestoreAdsButtonVisible;
    }

    public void setReferralButtonVisible(boolean referralButtonVisible) {
        isReferralButtonVisible = referralButtonVisible;
    }

    public void setRemoveAdsButtonEnabled(boolean removeAdsButtonEnabled) {
        isRemoveAdsButtonEnabled = removeAdsButtonEnabled;
    }

    public void setRemoveAdsButtonTitleUiText(DialogText removeAdsButtonTitleUiText) {
        this.removeAdsButtonTitleUiText = removeAdsButtonTitleUiText;
    }

    public void setRestoreAdsButtonVisible(boolean restoreAdsButtonVisible) {
        isRestoreAdsButtonVisible = restoreAdsButtonVisible;
    }
}
