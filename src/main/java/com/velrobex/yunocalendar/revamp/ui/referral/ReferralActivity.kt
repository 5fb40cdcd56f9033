/*
 * Shows the referral screen and implements ReferralView so that ReferralViewModel can drive it.
 * onCreate attaches the activity to the view model before asking it to load. The view model's
 * callbacks then lead to the share chooser, the clipboard copy and the web pages for terms and
 * learn-more. The share chooser is started for a result, and when it returns OK a success alert is
 * shown once, guarded by the view model's isCodeApplied flag.
 */
package com.velrobex.yunocalendar.revamp.ui.referral

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.referral.ReferralView
import app.databinding.ReferralBinding
import app.ui.base.BaseViewModel
import com.google.android.gms.internal.ads.j90
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.activity.WebViewActivity
import com.velrobex.yunolibrary.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralActivity : Hilt_ReferralActivity<ReferralBinding, ReferralViewModel>(), ReferralView {
    private val viewModel: ReferralViewModel by viewModels()

    override fun getScreenName() = "ReferralActivity"

    override fun getLayoutId(): Int = R.layout.activity_referral

    override fun createViewModel(): ReferralViewModel = viewModel

    /**
     * These base hooks are no-ops, and all setup for this screen is done in onCreate.
     */
    override fun onUserChanged(user: YunoUser?) = Unit

    override fun initViews() = Unit

    override fun setupObservers() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = viewDataBinding
        // This must come before loadReferral, which calls view?.showLoading() and would otherwise
        // find no view.
        viewModel.view = this
        BaseActivity.logScreen(this, "Refer Friend Screen")
        viewModel.loadReferral()
    }

    override fun shareReferral(text: String) {
        j90.o(this, "Refer Friend Screen", "Pressed Share")
        // The plain-text ACTION_SEND intent carries only the given text, and it is wrapped in a
        // chooser titled with the referral screen title.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivityForResult(
            Intent.createChooser(sendIntent, getString(R.string.referral_screen_title)),
            REFERRAL_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this activity's own share request counts, and any other request or
        // result goes to the base class.
        if (requestCode == REFERRAL_CODE && resultCode == Activity.RESULT_OK) {
            // The flag lives in the view model, so a second successful share while the view model
            // survives shows no second alert.
            if (viewModel.isCodeApplied.not()) {
                viewModel.isCodeApplied = true
                viewModel.view?.showAlert(
                    title = viewModel.getString(R.string.referral_form_screen_referral_code_applied_success_title),
                    message = viewModel.getString(R.string.referral_form_screen_referral_code_applied_success_message),
                    null
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun copyReferralCode(code: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            currentActivity, R.string.copied_to_clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Opens the page in the app's web view, as showLearnMoreDialog does; only the address differs.
     */
    override fun showTncDialog() {
        // The address is the TNC prefix string followed by the app name string, passed under the
        // urlKey extra.
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("urlKey", getString(R.string.referral_tnc_prefix) + getString(R.string.toolbar_app_name)))
    }

    override fun showLearnMoreDialog() {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("urlKey", getString(R.string.referral_learn_more) + getString(R.string.toolbar_app_name)))
    }

    companion object {
        // Request code of the share chooser
        private const val REFERRAL_CODE = 5552
    }
}
