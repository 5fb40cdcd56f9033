/*
 * Base for data-binding screens with sign-in, in-app purchases and ads, built on
 * BaseAuthIapAdsActivity. It wraps the context for ViewPump, maps failures in handleError and
 * handleErrorWithListener before the base shows them, and restarts at mainActivityClass when the
 * detector fragment reports process death. onCreate is the only override left open; setUp and
 * onAdsResume are final and empty. onPause records lastOpenTime, and onResume starts the view
 * model's onResumeTask in its viewModelScope without waiting for it.
 */
package com.velrobex.yunocalendar.revamp.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.dg0
import com.google.gson.JsonSyntaxException
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.ApiError
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsActivity
import app.base.ui.BaseIapAdsViewModel2
import common.ProcessDeathDetectorFragment
import io.ktor.client.plugins.ServerResponseException
import json.JsonSerializer
import kotlinx.coroutines.launch
import app.util2.Logger2
import prefs.PreferenceStore
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * V must be an IAP ads view model that provides onResumeTask.
 */
abstract class YunoCalendarIapAdsBaseActivity<T : ViewDataBinding, V : BaseIapAdsViewModel2<*>> :
    BaseAuthIapAdsActivity<T, V>() {

    /**
     * Restart target for onCreate after process death.
     */
    val mainActivityClass: Class<*> = Main2Activity::class.java

    /**
     * Final, so every view inflated in subclasses passes through ViewPump.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base))
    }

    /**
     * Empty and final, so subclasses get no setUp step.
     */
    final override fun setUp() {}

    /**
     * Empty and final, so this base's ads-resume hook does nothing for any subclass.
     */
    final override fun onAdsResume() {}

    /**
     * A null e, or any type not listed, falls to the else branch and reaches super.handleError as
     * is.
     */
    final override fun handleError(e: Throwable?) {
        when (e) {
            is NetworkConnectionException -> {
                // Null and empty messages are both treated as empty, so the localized
                // network_error string is used.
                if (TextUtils.isEmpty(e.message)) {
                    super.handleError(Throwable(getString(R.string.network_error)))
                } else {
                    super.handleError(e)
                }
            }
            is YunoCalendarThrowable, is AuthenticationThrowable -> {
                // Opens this class's own error dialog with the throwable's title, no listener and
                // no call to super, after printing the trace and passing it to dg0.j.
                e.printStackTrace()
                dg0.j(e)
                e as YunoCalendarThrowable
                showErrorDialog(e.getErrorTitle(), e.message, null)
            }
            is ServerResponseException -> {
                dg0.i(e)
                // Parsing needs the full 500 Internal Server Error. Text: marker with its quote;
                // other server responses end at the plain Exception at the end of this branch.
                if (e.message != null && !TextUtils.isEmpty(e.message)) {
                    if (e.message?.contains("500") == true) {
                        if (e.message?.contains("500 Internal Server Error. Text: \"") == true) {
                            // Splitting on the marker leaves the body and its closing quote in
                            // index 1; an empty index 1 skips straight to the fallback.
                            val subsets = e.message?.split("Internal Server Error. Text: \"")?.toTypedArray()
                            if (subsets != null && subsets.size > 1 && subsets [1].isNotEmpty()) {
                                try {
                                    // Drop the closing quote around the JSON body
                                    val substring = subsets [1].substring(0, subsets[1].length - 1)
                                    // JsonSyntaxException and any other failure are caught and
                                    // printed below, after which the 500 text fallback runs.
                                    val apiError = JsonSerializer().deserialize(ApiError::class.java, substring)
                                    // Keeps the first and third ApiError components, passes them
                                    // to super as a MyClientRequestException, and stops there.
                                    val (errorCode, _, errorMessage) = apiError
                                    val clientRequestException = MyClientRequestException(errorCode, errorMessage)
                                    super.handleError(clientRequestException)
                                    return
                                } catch (ex: JsonSyntaxException) {
                                    ex.printStackTrace()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                            // Rebuilds the message from 500 onward, for example GET /x: 500
                            // Internal Server Error becomes 500 Internal Server Error; only the
                            // text up to any second 500 is kept.
                            val subs = e.message?.split("500")?.toTypedArray()
                            if (subs != null && subs.size > 1) {
                                val message = StringBuilder("500").append(subs[1]).toString()
                                super.handleError(Exception(message))
                                return
                            }
                        }
                    }
                }
                // Same message, re-wrapped as a plain Exception; it may be null.
                super.handleError(Exception(e.message))
            }
            is MyClientRequestException -> {
                // Passed up unchanged, like the else branch.
                super.handleError(e)
            }
            else -> {
                super.handleError(e)
            }
        }
    }

    /**
     * Only network and app throwables are handled before super; a server response is not parsed on
     * this path.
     */
    final override fun handleErrorWithListener(e: Throwable?, listener: DialogInterface.OnClickListener?) {
        when (e) {
            is NetworkConnectionException -> {
                if (TextUtils.isEmpty(e.message)) {
                    super.handleErrorWithListener(Throwable(getString(R.string.network_error)), listener)
                    // Without this return, the final super call would run again with the original
                    // exception.
                    return
                }
            }
            is YunoCalendarThrowable, is AuthenticationThrowable -> {
                e.printStackTrace()
                dg0.j(e)
                e as YunoCalendarThrowable
                showErrorDialog(e.getErrorTitle(), e.message, listener)
                // Skips the final super call once this dialog is shown.
                return
            }
            else -> {
            }
        }
        // Reached for null, other types, and a network error with a non-empty message.
        super.handleErrorWithListener(e, listener)
    }

    /**
     * If the activity is recreated after the process was killed, restart the app from the main screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lifeCycleFragmentManager: FragmentManager = supportFragmentManager
        // The FragmentManager restores the tagged detector after recreation; on first creation it
        // is null.
        val processDeathDetectorFragment = lifeCycleFragmentManager.findFragmentByTag("ProcessDeathDetectorFragmentTag") as ProcessDeathDetectorFragment?

        if (savedInstanceState != null && processDeathDetectorFragment?.isProcessDeath == true) {
            // Saved state alone does not trigger a restart; the detector must also report process
            // death.
            Logger2.log("Process Death? Restart app.")
            val intent = Intent(activity, mainActivityClass)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)  // To clean up all activities
            // Transitions are suppressed before and after finish, along with
            // FLAG_ACTIVITY_NO_ANIMATION on the intent.
            overridePendingTransition(0, 0)
            finish()
            overridePendingTransition(0, 0)
            // Opens mainActivityClass as the root of a new, cleared task.
            startActivity(intent)
        } else if (processDeathDetectorFragment == null) {
            // No detector fragment yet: add one for detecting process death.
            lifeCycleFragmentManager.beginTransaction().add(ProcessDeathDetectorFragment.newInstance(), "ProcessDeathDetectorFragmentTag").commit()
        }
    }


    /**
     * The lastOpenTime key is shared with the other base activities and is written before the base
     * pause.
     */
    final override fun onPause() {
        // Remember when the screen was last open.
        PreferenceStore.putLong(this, "lastOpenTime", System.currentTimeMillis())
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // Launched in viewModelScope and not awaited, so onResume returns at once and the task is
        // cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.onResumeTask()
        }
    }
}
