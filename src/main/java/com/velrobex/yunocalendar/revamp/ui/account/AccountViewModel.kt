package com.velrobex.yunocalendar.revamp.ui.account

import android.app.Activity
import android.text.TextUtils
import account.AccountView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import com.velrobex.francecalendar.R
import app.calendar.datamanager.DataManager
import app.util3.Utils
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import compat.ResourceColorResolver
import kotlinx.coroutines.launch
import events.AppEventBus
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Backs the account screen. Observable fields are bound to the layout, and the text colours are
 * switched to the alert colour for fields with no value.
 */
class AccountViewModel(
    dataManager: DataManager, customTabsHelper: CustomTabsHelper
) : BaseAdsViewModel<AccountView>(dataManager, customTabsHelper) {

    val email = ObservableField("")
    val name = ObservableField("")
    val dateOfBirth = ObservableField("")
    val profilePhotoUrl = ObservableField("")
    val isEmailPasswordLogin = ObservableBoolean(false)
    val isProcessing = ObservableBoolean(false)
    val pin = ObservableField("")
    var pinText = ""
    val nameTextColor = ObservableInt(Utils.getDefaultTextColor(context))
    val dateOfBirthTextColor = ObservableInt(Utils.getDefaultTextColor(context))
    var userProfile: UserProfile? = null
    var selectedDate: Date? = null

    init {
        setAdsAtBottomSheet(false)
        setAdsAtDetail(true)
    }

    fun logoutUserViaApi() {
        view?.showProgress()
        // On any exception the progress dialog is dismissed and the stored profile is kept.
        viewModelScope.launch {
            try {
                dataManager.getDiscoveryPage(1)
                view?.dismissProgressDialog()
                // The profile is cleared only after the call succeeds, and before the events are
                // posted and the activity closes.
                dataManager.saveUserProfile(null)
                AppEventBus.getDefault().post(UpdateDrawerHeaderEvent())
                AppEventBus.getDefault().post(ShowLoginStateEvent(getString(R.string.home_screen_logout_message)))
                view?.closeActivity()
            } catch (e: Exception) {
                view?.dismissProgressDialog()
                handleError(e)
            }
        }
    }

    companion object {
        fun bindProfile(model: AccountViewModel, profile: UserProfile, activity: Activity) {
            // Colours are reset first so an alert colour from an earlier bind does not stay once
            // the field has a value.
            model.nameTextColor.set(Utils.getDefaultTextColor(activity))
            model.dateOfBirthTextColor.set(Utils.getDefaultTextColor(activity))
            model.email.set(profile.email)

            // A null or empty name shows the placeholder label in the alert colour.
            if (!TextUtils.isEmpty(profile.name)) {
                model.name.set(profile.name)
            } else {
                model.name.set(
                    model.getString(R.string.account_screen_empty_name_label)
                )
                model.nameTextColor.set(ResourceColorResolver.getColor(activity, R.color.alert_text_color))
            }

            val birthday = profile.birthday

            // Formats with the localized pattern and the data manager's locale. A null birthday
            // shows the placeholder in the alert colour.
            birthday?.let {
                val sdf = SimpleDateFormat(
                    model.context.getString(R.string.date_format_pattern),
                    model.dataManager.locale
                )
                model.dateOfBirth.set(sdf.format(it))
            } ?: run {
                model.dateOfBirth.set(
                    model.getString(R.string.account_screen_empty_dob_label)
                )
                model.dateOfBirthTextColor.set(
                    ResourceColorResolver.getColor(activity, R.color.alert_text_color)
                )
            }

            // The photo URL is set only when the name is also present. Otherwise the previous
            // value is left as it was, not cleared.
            if (!TextUtils.isEmpty(profile.profilePhotoUrl) && !TextUtils.isEmpty(
                    profile.name
                )
            ) {
                model.profilePhotoUrl.set(profile.profilePhotoUrl)
            }
            // A null or empty login type gives false. Otherwise only an exact, case-sensitive
            // "EMAIL_PASSWORD" gives true.
            model.isEmailPasswordLogin.set(
                if (profile.loginType.isNullOrEmpty()) false else profile.loginType.contentEquals(
                    "EMAIL_PASSWORD"
                )
            )
        }
    }
}
