/*
 * A base for activities without a view model, which shares the Compose base's portrait lock,
 * PermissionManager updates, EventBus registration from onStart to onStop, and the collectFlows
 * launch under a logging exception handler. onCreate also builds a ProgressDialog titled loading,
 * with a please_wait message, and onDestroy dismisses it if it is still showing.
 */
package com.velrobex.yunolibrary.ui.base

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.francecalendar.R
import events.BusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.PermissionManager

abstract class BaseNonMvvmActivity : AppCompatActivity() {

    var loadingDialog: ProgressDialog? = null
    /**
     * This is the exception handler passed to launch for collectFlows.
     */
    val coroutineContext = NonMvvmExceptionHandler()
    /**
     * Set to this in onCreate and used as the ProgressDialog's context.
     */
    var activity: BaseNonMvvmActivity? = null

    open suspend fun collectFlows(scope: CoroutineScope): List<Job> {
        return listOf()
    }

    fun logEvent(name: String?, event: String) {
        j90.o(this, name, event)
    }

    final override fun isFinishing(): Boolean {
        return isDestroyed || super.isFinishing()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced only when portrait_only is true and the window is not in multi-window
        // mode; a portrait-variant request is kept.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode)
            && resources.getBoolean(R.bool.portrait_only)
        ) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT &&
                requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT &&
                requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        PermissionManager.setActivity(this)
        activity = this
        // Failures in the collectors are only logged by coroutineContext, and the activity keeps
        // running.
        tr_2.u(this).launch(coroutineContext) {
            collectFlows(scope = this).joinAll()
        }
        // Built here but never shown by this class; subclasses call show on loadingDialog.
        loadingDialog = ProgressDialog(activity).apply {
            setTitle(R.string.loading)
        }
        loadingDialog!!.setMessage(getString(R.string.please_wait))
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (!isFinishing) {
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        PermissionManager.setActivity(this)
    }

    @Subscribe
    fun onEvent(event: BusEvent) {

    }

    /**
     * A dialog still showing is dismissed before the window is destroyed.
     */
    override fun onDestroy() {
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Not final here, so subclasses may handle the home button themselves.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
