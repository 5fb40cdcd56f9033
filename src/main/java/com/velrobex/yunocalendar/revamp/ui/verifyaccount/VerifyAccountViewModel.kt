/*
 * Holds the verification screen's state: the email and flow flags set by the activity, data-bound
 * text fields, and a resend countdown. startCountdown resets the displayed seconds and subscribes
 * to a one-second timer that stops when resendSubject signals. CountdownTick receives each tick.
 */
package com.velrobex.yunocalendar.revamp.ui.verifyaccount

import androidx.databinding.ObservableField
import javax.inject.Inject as ViewModelInject
import app.base.ui.BaseAdsViewModel
import app.browser.CustomTabsHelper
import app.calendar.datamanager.DataManager
import app.verifyaccount.CountdownTick
import io.reactivex.functions.Consumer
import app.verifyaccount.StackTracePrinter
import app.verifyaccount.VerifyAccountView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class VerifyAccountViewModel @ViewModelInject constructor(
    dataManager: DataManager,
    customTabsHelper: CustomTabsHelper,
) : BaseAdsViewModel<VerifyAccountView>(dataManager, customTabsHelper) {
    var email: String? = null
    var resetPassword: Boolean = false
    var deleteAccount: Boolean = false
    /**
     * First tick after 1000 ms, then every 1000 ms on the computation scheduler; maxOf clamps the
     * constants so negative values become 0. Nothing runs until startCountdown subscribes.
     */
    val countdownTimer: Observable<Long> = Observable.interval(maxOf(0L, PIN_COUNTDOWN_DURATION_MILLIS), maxOf(0L, PIN_COUNTDOWN_INTERVAL_MILLIS), TimeUnit.MILLISECONDS, Schedulers.computation())
    var countdownDisposable: Disposable? = null
    var countdownSeconds: Int = 0
    val instructions: ObservableField<String?> = ObservableField("")
    val subtitle: ObservableField<String?> = ObservableField("")
    val countdownText: ObservableField<String?> = ObservableField("0")
    /**
     * Replaced on every startCountdown; the activity completes the current one in onStop.
     */
    var resendSubject: PublishSubject<Void?> = PublishSubject.create()

    /** Whether the progress bar shows, and whether the screen has been set up. */
    var isProgressVisible = true
    var isInitialized = false

    init {
        isProgressVisible = false
        isInitialized = true
    }

    fun startCountdown() {
        // Example: with PIN_COUNTDOWN_SECONDS of 15, countdownText reads "15" before the first
        // tick arrives a second later.
        countdownSeconds = PIN_COUNTDOWN_SECONDS
        countdownText.set(countdownSeconds.toString())
        resendSubject = PublishSubject.create()

        countdownDisposable = countdownTimer
            .takeUntil(resendSubject!!)
            .takeUntil(resendSubject!!)
            .subscribe(CountdownTick(this), Consumer<Throwable>(StackTracePrinter))
    }

    companion object {
        const val PIN_COUNTDOWN_DURATION_MILLIS: Long = 1000L
        const val PIN_COUNTDOWN_INTERVAL_MILLIS: Long = 1000L
        const val PIN_COUNTDOWN_SECONDS: Int = 15
    }
}
