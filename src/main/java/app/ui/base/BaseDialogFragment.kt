/*
 * Provides a generic base for data-bound dialog fragments. onCreate builds the view model through
 * createViewModel, onCreateView inflates getLayoutId into the binding, and onViewCreated calls
 * setupViews, hands the view model to the binding, prepares a progress dialog and collects state
 * flows while STARTED. Alerts, messages and error toasts are posted to a lazily created
 * main-looper Handler and skipped once isStateInvalid reports the host activity gone or finishing.
 * Between onStart and onStop the fragment is registered on the default EventBus for locale
 * updates.
 */
package app.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.ads.dg0
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import event.EventUpdateLocale
import messages.MessageTask as ErrorMessageRunnable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * binding, rootView and viewModel stay null until their lifecycle callbacks have run, so the !!
 * uses below throw if reached earlier.
 */
abstract class BaseDialogFragment<T : ViewDataBinding, V : BaseViewModel<*>> :
    DialogFragment() {
    var rootView: View? = null
    var binding: T? = null
    var viewModel: V? = null
    /**
     * Built in onViewCreated; the show and dismiss helpers do nothing while it is still null.
     */
    var progressDialog: ProgressDialog? = null

    private var handler: Handler? = null
    abstract fun setupViews()

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): V
    /**
     * Subclasses launch their collectors on the given scope; it runs again each time the lifecycle
     * re-enters STARTED, with a fresh scope cancelled when the lifecycle drops below STARTED. The
     * default launches nothing.
     */
    open suspend fun onCollectStateFlows(scope: CoroutineScope) = listOf<Job>()
    abstract fun observeData()

    private val exceptionHandler = LoggingExceptionHandler()

    /**
     * Receives exceptions left uncaught by the coroutine launched in onViewCreated and only logs
     * them.
     */
    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            app.util2.Logger2.error("Handle $exception in CoroutineExceptionHandler")
        }
    }

    fun showProgressDialog() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (progressDialog != null && !isStateInvalid) {
            if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps a second onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors onStart, so events stop arriving once the
        // dialog is no longer started.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires onCreateView to have set binding; setupViews runs before the view model reaches
        // the binding.
        val viewBinding = binding!!
        setupViews()
        viewBinding.setVariable(1, viewModel)
        // Applies the new variable at once instead of on the next frame.
        binding!!.executePendingBindings()
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setTitle(R.string.loading)
        progressDialog!!.setMessage(getString(R.string.please_wait))
        // repeatOnLifecycle suspends until the lifecycle is destroyed, rerunning its block at each
        // STARTED state; failures go to exceptionHandler.
        tr_2.u(this).launch(exceptionHandler) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                onCollectStateFlows(this)
            }
        }
    }

    fun showAlert(
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        // Posting FragmentDialogTask to the main Handler makes the alert appear on the UI thread
        // after the current message, whatever thread calls this.
        if (!isStateInvalid) getHandler().post(
            FragmentDialogTask(
                this,
                title, message, listener
            )
        )
    }

    // BaseView's names, for dialogs whose view interface extends it.
    fun showLoading() = showProgressDialog()
    fun hideLoading() = dismissProgressDialog()
    fun showProgress() = showProgressDialog()
    fun showMessage(title: String?, message: String) = showAlert(title, message, null)
    fun showErrorDialog(throwable: Throwable?, listener: DialogInterface.OnClickListener?) = handleErrorWithDialog(throwable, listener)
    fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url")))
    fun showConfirmDialog(title: String?, message: String?, confirm: String?, cancel: String?, confirmListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?) {
        // Unlike showAlert, this builds and shows the dialog directly, so it needs the main
        // thread.
        if (!isStateInvalid) AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message).setPositiveButton(confirm, confirmListener).setNegativeButton(cancel, cancelListener).show()
    }

    fun dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    fun closeActivity() {
        val activity = activity
        if (activity != null && !activity.isFinishing) activity.finish()
    }

    /**
     * activity is checked first, so requireActivity is only reached while an activity is attached.
     */
    protected val isStateInvalid: Boolean
        get() = if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) true else false

    /**
     * Takes the first non-null text from cause.localizedMessage, cause.message, localizedMessage,
     * then message; e.g. an exception whose cause says "timeout" shows "timeout". With no text or
     * a null throwable it falls back to showError.
     */
    open fun handleError(throwable: Throwable?) {
        throwable?.printStackTrace()
        dg0.j(throwable)
        if (throwable != null) {
            var message: String? = null
            if (throwable.cause != null && throwable.cause!!.localizedMessage != null) message =
                throwable.cause!!.localizedMessage
            else if (throwable.cause != null && throwable.cause!!.message != null) message =
                throwable.cause!!.message
            else if (throwable.localizedMessage != null) message =
                throwable.localizedMessage
            else if (throwable.message != null) message = throwable.message
            if (message != null) {
                if (!isStateInvalid) getHandler().post(
                    ErrorMessageRunnable(
                        this,
                        3,
                        message
                    )
                )
            } else showError(R.string.error_occurred)
        } else showError(R.string.error_occurred)
    }

    /**
     * Unlike handleError, empty texts are skipped as well and each branch ends in showAlert: cause
     * message first, then the throwable's own, else a generic title with an empty message.
     */
    protected open fun handleErrorWithDialog(
        throwable: Throwable?,
        listener: DialogInterface.OnClickListener?
    ) {
        throwable?.printStackTrace()
        dg0.j(throwable)
        if (throwable != null) {
            if (throwable.cause != null && !TextUtils.isEmpty(throwable.cause!!.message)) showAlert(
                getString(R.string.ncutils_error),
                throwable.cause!!.message,
                listener
            ) else if (!TextUtils.isEmpty(throwable.message)) showAlert(
                getString(R.string.ncutils_error),
                throwable.message,
                listener
            ) else showAlert(
                getString(R.string.error_occurred),
                "",
                listener
            )
        } else showAlert(getString(R.string.error_occurred), "", listener)
    }

    fun showError(@StringRes errorCode: Int) {
        // Posts ErrorToastTask only while the host activity is alive.
        if (!isStateInvalid) getHandler().post(ErrorToastTask(this))
    }

    /**
     * Created on first use and reused, bound to the main looper so posted tasks run on the UI
     * thread.
     */
    private fun getHandler(): Handler {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        return handler!!
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(eventUpdateLocale: EventUpdateLocale?) {
        // Runs for each EventUpdateLocale delivered while registered.
        createViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*, *>) {
            val activity = context as BaseActivity<*, *>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onCreateView and onViewCreated use it.
        viewModel = createViewModel()
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null)
        // viewLifecycleOwner ties the binding's observers to the view, so they stop when the view
        // is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        rootView = binding!!.root
        // attachToParent is false, leaving the fragment manager to attach the returned root.
        return rootView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
