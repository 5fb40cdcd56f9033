/*
 * Holds the notification text, the image and website URLs and their visibility flags as
 * observables for data binding, plus the attached actions that the binding's click handlers call.
 */
package com.velrobex.yunocalendar.revamp.ui.notificationdialog

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import notification.dialog.NotificationActions

/**
 * The view model holding the notification title, body, image and website.
 */
class NotificationViewModel(appDataManager: DataManager, customTabsHelper: CustomTabsHelper) :
    BaseAdsViewModel<NotificationActions>(appDataManager, customTabsHelper) {
    /**
     * Starts out holding null rather than an empty string until a caller sets it, and the other
     * three string fields start the same way.
     */
    @JvmField
    var title = ObservableField<String>()

    @JvmField
    var body = ObservableField<String>()

    @JvmField
    var imageUrl = ObservableField<String>()

    @JvmField
    var websiteUrl = ObservableField<String>()

    /**
     * Nothing in this class ties hasImage to imageUrl or hasWebsite to websiteUrl, so whoever
     * fills a URL must set the matching flag too.
     */
    @JvmField
    var hasImage = ObservableBoolean(false)

    @JvmField
    var hasWebsite = ObservableBoolean(false)

    /** The attached dialog, which the binding's click handlers call. */
    @JvmField
    var actions: NotificationActions? = null

    init {
        loadingEnabled = false
        refreshEnabled = true
    }
}
