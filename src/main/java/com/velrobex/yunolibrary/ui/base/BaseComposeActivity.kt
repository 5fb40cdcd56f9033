/*
 * Gives Compose screens a shared way to show a progress spinner, an alert dialog and a selection
 * list by writing to the view model's uiState, which the composed tree reads. Every alert helper
 * funnels into setDialogState, which fills the title, message and button states, wraps the
 * caller's callbacks so each hides the dialog first, and then sets the visibility flag.
 * setComposeContent draws Content, then the progress and alert dialogs, from those same states and
 * the primaryAction, secondaryAction and dismissAction properties. onCreate locks portrait,
 * composes, and then launches collectFlows under exceptionHandler, while onStart and onStop
 * register and unregister with EventBus. Toasts are posted through the MessageHandler and skipped
 * once the activity is finishing or destroyed.
 */
package com.velrobex.yunolibrary.ui.base

import app.ui.base.uiState
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.google.android.gms.internal.ads.dg0
import com.google.android.gms.internal.ads.j90
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import app.dialog.AlertDialog
import app.dialog.DialogText
import events.BusEvent
import handler.MessageHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.PermissionManager
import app.ui.base.BaseComposeViewModel

/**
 * The screen's view model, as [BaseComposeActivity.getViewModel] gives it. An extension, not a
 * member: a member property would hide getViewModel() from subclasses built on Java (Hilt_*) bases.
 */
val <V : BaseComposeViewModel<*, *>> BaseComposeActivity<V>.viewModel: V
    get() = getViewModel()

/**
 * Every helper reaches state through getViewModel, so a subclass should return the same instance
 * each time; writes to another instance would never reach the states the composed tree read.
 */
abstract class BaseComposeActivity<V : BaseComposeViewModel<*, *>> : AppCompatActivity() {

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun logActivityEvent(activity: BaseComposeActivity<*>, name: String?) {
            j90.p(activity, name, null)
        }
    }

    // Set to this at the start of onCreate; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var context: Context
    // onCreate sets this, and getHandler creates it when it is still null.
    var messageHandler: MessageHandler? = null
    val exceptionHandler = ComposeExceptionHandler()

    // These three defaults only hide the alert dialog; setDialogState replaces all three on each
    // call, and setComposeContent hands them to AlertDialog.
    var primaryAction: () -> Unit = { hideDialog() }
    var secondaryAction: () -> Unit = { hideDialog() }
    var dismissAction: () -> Unit = { hideDialog() }
    // showActionList replaces this with a handler that also passes the clicked index to the
    // caller.
    var actionHandler: (Int) -> Unit = { getViewModel().uiState.selectionDialogVisibilityState.value = false }
    // Nothing in this class assigns it again, so it keeps this default, which only hides the
    // selection list.
    var hideActionsCallback: () -> Unit = { getViewModel().uiState.selectionDialogVisibilityState.value = false }

    // restartToMain calls this before it launches Main2Activity.
    abstract fun clearSession()

    abstract fun initialize()

    abstract fun getViewModel(): V

    // Composed inside the theme before both dialogs, so the dialogs draw above it.
    @Composable
    abstract fun Content(viewModel: BaseComposeViewModel<*, *>)

    /** Composes the screen's own content for [viewModel]. */
    @Composable
    fun renderContent(viewModel: BaseComposeViewModel<*, *>) = Content(viewModel)

    // The null branch only runs before onCreate has set the handler, or after a caller has cleared
    // it.
    fun getHandler(): MessageHandler {
        if (messageHandler == null) {
            messageHandler = MessageHandler()
        }
        return messageHandler!!
    }

    // setComposeContent shows a spinner while this flag is true; a dismiss request on the spinner
    // calls hideLoading.
    fun showLoading() {
       getViewModel().uiState.progressDialogVisibilityState.value = true
    }

    fun hideLoading() {
        getViewModel().uiState.progressDialogVisibilityState.value = false
    }

    fun showProgressDialog() = showLoading()

    // Shows an OK-only dialog that back and outside taps cannot close, so OK is the only way out;
    // OK hides the dialog and then runs positiveHandler, if it is not null.
    fun showDialogWithAction(
        title: DialogText?,
        message: DialogText?,
        positiveHandler: (() -> Unit)?
    ) {
        setDialogState(
            primaryText = title,
            secondaryText = message,
            primaryButton = DialogText.ResourceString(android.R.string.ok),
            secondaryButton = null,
            primaryCallback = positiveHandler,
            secondaryCallback = null,
            dismissible = false
        )
    }

    // Shows an OK-only dialog that back and outside taps also close; every way out only hides it.
    fun showDismissibleDialog(
        title: DialogText?,
        message: DialogText?
    ) {
        setDialogState(
            primaryText = title,
            secondaryText = message,
            primaryButton = DialogText.ResourceString(android.R.string.ok),
            secondaryButton = null,
            primaryCallback = null,
            secondaryCallback = null,
            dismissible = true
        )
    }

    // Sets the shown text and button labels, and every action, from scratch, so nothing from an
    // earlier dialog is carried over; a null label or text is stored as null.
    fun setDialogState(
        primaryText: DialogText?,
        secondaryText: DialogText?,
        primaryButton: DialogText.ResourceString?,
        secondaryButton: DialogText.ResourceString?,
        primaryCallback: (() -> Unit)?,
        secondaryCallback: (() -> Unit)?,
        dismissible: Boolean
    ) {
        getViewModel().uiState.alertDialogTitleState.value = primaryText
        getViewModel().uiState.alertDialogMessageState.value = secondaryText
        getViewModel().uiState.alertDialogConfirmButtonTextState.value = primaryButton
        getViewModel().uiState.alertDialogDismissButtonTextState.value = secondaryButton
        // The wrapper hides the dialog before running the caller's code. A callback that opens
        // another dialog sets alertDialogVisibilityState back to true afterwards, so the new dialog stays
        // visible. With no callback, the button only closes the dialog.
        primaryAction = primaryCallback?.let { callback ->
            {
                hideDialog()
                callback()
            }
        } ?: { hideDialog() }
        // A non-dismissible dialog gets a no-op, so a back press or an outside tap leaves it open.
        dismissAction = when(dismissible) {
            true -> { { hideDialog() } }
            else -> { {} }
        }
        secondaryAction = secondaryCallback?.let { callback ->
            {
                hideDialog()
                callback()
            }
        } ?: { hideDialog() }
        // Made visible only after every text and action is set, so the dialog never shows with a
        // stale part.
        getViewModel().uiState.alertDialogVisibilityState.value = true
    }

    fun hideDialog() {
        getViewModel().uiState.alertDialogVisibilityState.value = false
    }

    // Fills the selection title and labels and sets visibility last; a click hides the list and
    // then passes its index to onItemClicked, and a null onItemClicked only hides the list.
    fun showActionList(
        title: DialogText.ResourceString?,
        actionLabels: List<DialogText>,
        onItemClicked: ((Int) -> Unit)?
    ) {
        getViewModel().uiState.selectionDialogTitleState.value = title
        getViewModel().uiState.selectionDialogActionLabelsState.value = actionLabels
        actionHandler = { index ->
            getViewModel().uiState.selectionDialogVisibilityState.value = false
            onItemClicked?.invoke(index)
        }
        getViewModel().uiState.selectionDialogVisibilityState.value = true
    }

     // With no focused view it does nothing, because there is no window token to pass.
     fun hideKeyboard() {
        var view = this.currentFocus
        if (view != null) {
            val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun openUrl(url: String) {
        val newUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "http://$url"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        context = this
        messageHandler = MessageHandler()
        super.onCreate(savedInstanceState)
        // The lock applies only when the portrait_only resource is true and the window is not in
        // multi-window mode; below API N isInMultiWindowMode does not exist, so that check is
        // skipped.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode)
            && this.resources.getBoolean(R.bool.portrait_only)
        ) {
            // A request for any portrait variant is kept, and any other request is forced to plain
            // portrait.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT &&
                requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT &&
                requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // Composed before flow collection starts, so collectors that write state already have a
        // tree that reads it.
        setComposeContent()
        // Set here and again in onResume, so the activity most recently created or resumed is the
        // one PermissionManager holds.
        PermissionManager.setActivity(this)
        // collectFlows returns no jobs by default, so joinAll then returns at once. An uncaught
        // failure in this coroutine goes to exceptionHandler, which only logs it.
        tr_2.u(this).launch(exceptionHandler) {
            collectFlows(this).joinAll()
        }
    }

    /**
     * Override it if your activity should have it's own content
     * */
    open fun setComposeContent() {
        setContent {
            MaterialTheme(
                colorScheme = getAppTheme(),
                shapes = MaterialTheme.shapes,
                typography = getLocalSettings()
            ) {
                // The order sets the stacking: screen content first, then the spinner, then the
                // alert dialog on top.
                val uiState = getViewModel().uiState
                Content(getViewModel())
                AnimatedVisibility(visible = uiState.progressDialogVisibilityState.value) {
                    ComposeDialog(onDismissRequest = { hideLoading() })
                }
                val titleState = uiState.alertDialogTitleState
                val messageState = uiState.alertDialogMessageState
                val positiveButtonState = uiState.alertDialogConfirmButtonTextState
                val negativeButtonState = uiState.alertDialogDismissButtonTextState
                // onDismissRequest gets dismissAction, which is a no-op for non-dismissible
                // dialogs, and the buttons get the wrapped primary and secondary actions.
                AnimatedVisibility(visible = uiState.alertDialogVisibilityState.value) {
                    AlertDialog(
                        onDismissRequest = dismissAction,
                        title = titleState.value,
                        text = messageState.value,
                        confirmLabel = positiveButtonState.value,
                        dismissLabel = negativeButtonState.value,
                        onConfirmButtonClick = primaryAction,
                        onDismissButtonClick = secondaryAction
                    )
                }
            }
        }
    }

    // Each subclass gives the color scheme; typography comes from getLocalSettings and shapes stay
    // unchanged.
    @Composable
    abstract fun getAppTheme(): ColorScheme

    @Composable
    open fun getLocalSettings(): Typography {
        return MaterialTheme.typography
    }

    // The spinner sits in a Dialog, so it covers the screen and receives the back press, which
    // goes to onDismissRequest.
    @Composable
    fun ComposeDialog(
        onDismissRequest: () -> Unit
    ) {
        Dialog(
            onDismissRequest = onDismissRequest
        ) {
            CircularProgressIndicator()
        }
    }

    // It shows a short Toast posted through the handler, not a snackbar, and nothing at all once
    // isFinishing is true.
    fun showSnackbar(message: String?) {
        if (!isFinishing) {
            getHandler().post {
                Toast.makeText(this@BaseComposeActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Non-null strings are wrapped as DynamicString and a null title or message stays empty; the
    // dialog is not dismissible, and OK runs onConfirm after hiding.
    fun showMessageDialog(title: String?, message: String?, onConfirm: (() -> Unit)?) {
        setDialogState(
            primaryText = title?.let { DialogText.DynamicString(it) },
            secondaryText = message?.let { DialogText.DynamicString(it) },
            primaryButton = DialogText.ResourceString(android.R.string.ok),
            secondaryButton = null,
            primaryCallback = onConfirm,
            secondaryCallback = null,
            dismissible = false
        )
    }

    // Like showMessageDialog, but with no callback, and back or outside taps also close it.
    fun showTextDialog(title: String?, message: String?) {
        setDialogState(
            primaryText = title?.let { DialogText.DynamicString(it) },
            secondaryText = message?.let { DialogText.DynamicString(it) },
            primaryButton = DialogText.ResourceString(android.R.string.ok),
            secondaryButton = null,
            primaryCallback = null,
            secondaryCallback = null,
            dismissible = true
        )
    }

    // Two-button dialog that back and outside taps cannot close, so one of the two buttons must be
    // pressed.
    fun setDialogWithActions(
        title: DialogText.ResourceString?,
        message: DialogText?,
        primaryButtonText: DialogText.ResourceString?,
        secondaryButtonText: DialogText.ResourceString?,
        primaryCallback: (() -> Unit)?,
        secondaryCallback: (() -> Unit)?,
    ) {
        setDialogState(
            primaryText = title,
            secondaryText = message,
            primaryButton = primaryButtonText,
            secondaryButton = secondaryButtonText,
            primaryCallback = primaryCallback,
            secondaryCallback = secondaryCallback,
            dismissible = false
        )
    }

    // Override it to launch collectors in scope and return their jobs; onCreate's coroutine waits
    // on all of them.
    open suspend fun collectFlows(scope: CoroutineScope): List<Job> {
        return listOf()
    }

    override fun onResume() {
        super.onResume()
        PermissionManager.setActivity(this)
    }

    // Results reach PermissionManager only while the activity is neither finishing nor destroyed.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (!isFinishing) {
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // Always prints the trace and passes the throwable to dg0.j, then toasts the first non-null of
    // cause.localizedMessage, cause.message, localizedMessage and message. For example, a
    // RuntimeException wrapping an IOException("timeout") toasts "timeout". If all four are null,
    // or the throwable is null, it falls back to the error_occurred string.
    open fun showError(throwable: Throwable?) {
        throwable?.printStackTrace()
        dg0.j(throwable)
        if (throwable != null) {
            val msg = throwable.cause?.localizedMessage ?: throwable.cause?.message ?: throwable.localizedMessage ?: throwable.message
            if (msg != null) {
                if (!isFinishing) {
                    getHandler().post {
                        Toast.makeText(this@BaseComposeActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                showErrorMessage(R.string.error_occurred)
            }
        } else {
            showErrorMessage(R.string.error_occurred)
        }
    }

    // Unlike showError, blank messages count as missing, and only cause.message and then message
    // are tried. With a message, the title is ncutils_error and the message is the text; otherwise
    // the title is error_occurred with no message. The dialog cannot be dismissed, and OK hides it
    // and then runs positiveHandler.
    open fun showErrorWithRetry(throwable: Throwable?, positiveHandler: (() -> Unit)?) {
        throwable?.printStackTrace()
        dg0.j(throwable)
        if (throwable != null) {
            val msg = throwable.cause?.message
            if (msg.isNullOrBlank()) {
                val msgInside = throwable.message
                if (msgInside.isNullOrBlank()) {
                    showDialogWithAction(
                        title = DialogText.ResourceString(R.string.error_occurred),
                        message = null,
                        positiveHandler = positiveHandler
                    )
                } else {
                    showDialogWithAction(
                        title = DialogText.ResourceString(R.string.ncutils_error),
                        message = DialogText.DynamicString(msgInside),
                        positiveHandler = positiveHandler
                    )
                }
            } else {
                showDialogWithAction(
                    title = DialogText.ResourceString(R.string.ncutils_error),
                    message = DialogText.DynamicString(msg),
                    positiveHandler = positiveHandler
                )
            }
        } else {
            showDialogWithAction(
                title = DialogText.ResourceString(R.string.error_occurred),
                message = null,
                positiveHandler = positiveHandler
            )
        }
    }

    // Toasts the string resource via the handler, and shows nothing once isFinishing is true.
    fun showErrorMessage(@StringRes message: Int) {
        if (!isFinishing) {
            getHandler().post {
                Toast.makeText(this@BaseComposeActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Passes this activity, the name and the event to j90.o.
    fun logEvent(name: String?, event: String) {
        j90.o(this, name, event)
    }

    // clearSession runs first; CLEAR_TASK with NEW_TASK makes Main2Activity the new root of the
    // task, and finishAffinity closes the activities still left.
    fun restartToMain() {
        val context = context
        clearSession()
        val intent = Intent(context, Main2Activity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finishAffinity()
    }

    // Final, so subclasses cannot skip registration; the check matters because EventBus throws
    // when an already registered subscriber registers again.
    final override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // EventBus register throws for a class with no @Subscribe method, so this one keeps
    // registration in onStart working; its body only calls getViewModel and ignores the result.
    @Subscribe
    fun onEvent(event: BusEvent) {
        getViewModel()
    }

    override fun onPause() {
        super.onPause()
    }

    // Unregistered before super.onStop, so no events reach a stopped activity.
    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Also true once the activity is destroyed, so the toast helpers and permission forwarding are
    // skipped in either case.
    final override fun isFinishing(): Boolean {
        return isDestroyed || super.isFinishing()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The toolbar home button acts as a back press; every other item goes to the
            // superclass.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
