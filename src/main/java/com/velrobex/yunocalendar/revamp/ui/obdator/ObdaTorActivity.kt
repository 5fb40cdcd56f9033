/*
 * Hosts the referral-code form. On creation it wires the data binding, makes itself the view
 * model's view and upper-cases the code field. It then hands editor actions to
 * ObdaTorEditorListener and starts ObdaTorLoadTask in the view model's scope while a progress
 * indicator shows. Most other contract hooks are left empty.
 */
package com.velrobex.yunocalendar.revamp.ui.obdator

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.velrobex.auth.YunoUser
import com.velrobex.francecalendar.R
import databinding.ReferralFormBinding
import kotlinx.coroutines.launch
import obdator.ObdaTorContract
import obdator.ObdaTorEditorListener
import obdator.ObdaTorLoadTask

class ObdaTorActivity :
    Hilt_ObdaTorActivity<ReferralFormBinding, ObdaTorViewModel>(),
    ObdaTorContract {

    var formBinding: ReferralFormBinding? = null

    /**
     * viewModels() creates the instance lazily on first access and keeps it across configuration
     * changes.
     */
    @get:JvmName("getObdaTorViewModel")
    val viewModel: ObdaTorViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_referral_form
    }

    override fun getScreenName(): String {
        return "ObdaTorActivity"
    }

    override fun createViewModel(): ObdaTorViewModel = viewModel

    override fun initViews() {

    }

    override fun setupObservers() {}

    private fun logScreen(screen: String) = logScreen(this, screen)

    override fun onUserChanged(user: YunoUser?) {
    }

    /**
     * The isFinishing check means a repeated call neither sets the result nor finishes again.
     */
    override fun finishIfAlive() {
        if (!isFinishing) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        formBinding = viewDataBinding as ReferralFormBinding
        // This must come before showProgress below: the view model reaches this activity only
        // through view, and the null-safe calls would otherwise do nothing.
        viewModel.view = this
        logScreen("Refer Form Screen")
        formBinding!!.referralCodeEditText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        formBinding!!.referralCodeEditText.setOnEditorActionListener(ObdaTorEditorListener(this))
        val model = viewModel
        model.view?.showProgress()
        model.viewModelScope.launch(block = ObdaTorLoadTask(model, null))
    }

    companion object
}
