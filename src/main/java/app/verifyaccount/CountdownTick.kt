package app.verifyaccount

import app.util2.Logger2
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel
import io.reactivex.functions.Consumer

/**
 * One second of the resend countdown of [viewModel]: counts down the shown seconds, and on the last
 * one stops the ticks and completes the resend subject so the resend button comes back.
 */
class CountdownTick(val viewModel: VerifyAccountViewModel) : Consumer<Long> {
    override fun accept(tick: Long) {
        Logger2.log("observable1secondsLoop")
        if (viewModel.countdownSeconds == 1) {
            viewModel.countdownDisposable?.takeIf { !it.isDisposed }?.dispose()
            viewModel.resendSubject.onComplete()
        }
        viewModel.countdownSeconds -= 1
        viewModel.countdownText.set(viewModel.countdownSeconds.toString())
    }
}
