/*
 * Holds the account screen's observable profile fields for data binding and drives profile edits
 * and logout. Profile data enters through bindProfile, which formats it into the fields.
 * saveProfile patches the server and, on success, reloads the account through initAccount, so the
 * fields refresh from the server's answer rather than from the local edit. Name and birthday edits
 * both go through saveProfile, which dismisses its progress dialog on every path. Several members
 * only forward to extension functions or other members, giving callers alternative names for the
 * same state.
 */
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
import androidx.core.content.ContextCompat as ResourceColorResolver
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus as AppEventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Calendar
import account.compose.DialogClickListener
import account.compose.initAccount as initAccountOf
import account.compose.postDeleteLogoutContinuation
import account.compose.signOutClickedContinuation
import com.google.android.gms.internal.ads.qo0
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile

class AccountViewModel(
    dataManager: DataManager, customTabsHelper: CustomTabsHelper
) : BaseAdsViewModel<AccountView>(dataManager, customTabsHelper) {

    @JvmField val email = ObservableField("")
    @JvmField val name = ObservableField("")
    @JvmField val dateOfBirth = ObservableField("")
    @JvmField val profilePhotoUrl = ObservableField("")
    @JvmField val isEmailPasswordLogin = ObservableBoolean(false)
    @JvmField val isProcessing = ObservableBoolean(false)
    @JvmField val pin = ObservableField("")
    var pinText = ""
    /**
     * Text colours start at the default for the view model's context. bindProfile resets them and
     * switches to the alert colour for empty fields.
     */
    @JvmField val nameTextColor = ObservableInt(Utils.getDefaultTextColor(context))
    @JvmField val dateOfBirthTextColor = ObservableInt(Utils.getDefaultTextColor(context))
    @JvmField var userProfile: UserProfile? = null
    /**
     * Set by birthdaySelected before any save, so it holds the last chosen date even when the save
     * fails or is skipped.
     */
    var selectedDate: Date? = null

    /** Where the screen places its ads: in the bottom sheet and in the detail area. */
    val adsAtBottomSheet = ObservableBoolean(false)
    val adsAtDetail = ObservableBoolean(false)

    fun setAdsAtBottomSheet(value: Boolean) = adsAtBottomSheet.set(value)

    fun setAdsAtDetail(value: Boolean) = adsAtDetail.set(value)

    /**
     * Starting layout: ads appear in the detail area and not in the bottom sheet.
     */
    init {
        setAdsAtBottomSheet(false)
        setAdsAtDetail(true)
    }

    /** The delete-account step (the layout's isConfirming): shown once the emailed PIN is verified. */
    @JvmField val isConfirming = ObservableBoolean(false)
    /**
     * Returns the same ObservableBoolean instance as isConfirming, so a change through either name
     * is seen through both.
     */
    val showDeleteAccount get() = isConfirming
    val deleteAccountEmail = ObservableField("")
    @JvmField var confirmationPin = ""
    /**
     * Alias for confirmationPin; every read and write goes to that field.
     */
    var deleteAccountPin: String
        get() = confirmationPin
        set(value) { confirmationPin = value }
    @JvmField val isLoading = loading
    fun setInitialized(value: Boolean) = setDataLoaded(value)

    fun setProcessing(value: Boolean) = isProcessing.set(value)
    fun dialogClickListener() = DialogClickListener(this, 0)
    /**
     * A null profile is ignored, leaving the fields as they were.
     */
    fun bindProfile(profile: UserProfile?, activity: Activity) { if (profile != null) bindProfile(this, profile, activity) }
    suspend fun initAccount(activity: Activity) = initAccountOf(activity)
    suspend fun signOutClicked() = signOutClickedContinuation(this)
    suspend fun postDeleteLogout() = postDeleteLogoutContinuation(this)

    /** After the Firebase sign-out: the server session ends and the screen closes. */
    fun logoutUser() = logoutUserViaApi()

    /**
     * Only the name is assigned on the update. The result is true when the patch and the reload
     * both succeed.
     */
    suspend fun saveNameClicked(fullName: String, activity: Activity) =
        saveProfile(UpdateUserProfile().also { it.name = fullName }, activity)

    /** The birthday picker's result (picker kind 5); the stored birthday follows the server. */
    fun birthdaySelected(year: Int, month: Int, day: Int) {
        // Calendar months are zero-based, and set keeps the current time of day. For example,
        // birthdaySelected(1990, 0, 15) yields 15 January 1990 at the present clock time.
        val birthday = Calendar.getInstance().apply { set(year, month, day) }.time
        selectedDate = birthday
        // If the view is not an Activity, nothing is saved, though selectedDate keeps the date.
        val activity = view as? Activity ?: return
        viewModelScope.launch {
            // qo0.v runs only when saveProfile returned true.
            if (saveProfile(UpdateUserProfile().also { it.birthday = birthday }, activity)) qo0.v(context, birthday)
        }
    }

    /** Sends the changed profile fields, then loads the profile again; false when refused or failed. */
    private suspend fun saveProfile(update: UpdateUserProfile, activity: Activity): Boolean {
        view?.showProgress()
        try {
            val result = dataManager.patchUserProfile(update)
            view?.dismissProgressDialog()
            // A refused update shows the server message under the error title and skips the
            // reload.
            if (result.hasError()) {
                view?.showAlert(getString(R.string.error_title), result.message, null)
                return false
            }
            // The reload runs inside the try, so a failure there is also handled and the result is
            // false even though the patch already succeeded.
            initAccount(activity)
            return true
        } catch (e: Exception) {
            view?.dismissProgressDialog()
            handleError(e)
            return false
        }
    }

    fun logoutUserViaApi() {
        view?.showProgress()
        viewModelScope.launch {
            try {
                // Only when this request completes are the stored profile cleared and the activity
                // closed. A thrown exception leaves the profile saved and the screen open.
                dataManager.getDiscoveryPage(1)
                view?.dismissProgressDialog()
                dataManager.saveUserProfile(null)
                // The drawer update is posted only after the stored profile has been cleared.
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
            // Colours are reset first, so a field that has been filled since the last bind loses
            // its alert colour.
            model.nameTextColor.set(Utils.getDefaultTextColor(activity))
            model.dateOfBirthTextColor.set(Utils.getDefaultTextColor(activity))
            model.email.set(profile.email)

            if (!TextUtils.isEmpty(profile.name)) {
                model.name.set(profile.name)
            } else {
                model.name.set(
                    model.getString(R.string.account_screen_empty_name_label)
                )
                model.nameTextColor.set(ResourceColorResolver.getColor(activity, R.color.alert_text_color))
            }

            val birthday = profile.birthday

            // The birthday is formatted with the app's date pattern in the data manager's locale.
            // A null birthday shows the empty-date label in the alert colour instead.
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

            // The photo is applied only when both the URL and the name are non-empty. Otherwise
            // profilePhotoUrl keeps whatever it held before.
            if (!TextUtils.isEmpty(profile.profilePhotoUrl) && !TextUtils.isEmpty(
                    profile.name
                )
            ) {
                model.profilePhotoUrl.set(profile.profilePhotoUrl)
            }
            // True only for the exact loginType EMAIL_PASSWORD; a null or empty value gives false.
            model.isEmailPasswordLogin.set(
                if (profile.loginType.isNullOrEmpty()) false else profile.loginType.contentEquals(
                    "EMAIL_PASSWORD"
                )
            )
        }
    }
}
