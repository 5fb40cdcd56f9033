/*
 * Provides a generic base for data-bound fragments, following the same flow as BaseDialogFragment:
 * onCreate builds the dispatcher and view model, onCreateView inflates the layout, and
 * onViewCreated runs setupViews, binds the view model, prepares a progress dialog and starts
 * state-flow collection. Alerts, messages and error resources become tasks enqueued on a
 * TaskDispatcher rather than posted to a Handler, and each is skipped when isStateInvalid reports
 * the host activity gone or finishing. The fragment is registered on the default EventBus from
 * onStart to onStop.
 */
package app.ui.base

import alerts.AlertTask
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.ads.dg0
import com.google.android.gms.internal.ads.tr_2
import com.velrobex.francecalendar.R
import com.velrobex.yunolibrary.ui.base.BaseActivity
import queue.MessageQueue as TaskDispatcher
import event.EventUpdateLocale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import messages.MessageTask as ErrorMessageTask
import errors.ErrorTask as ErrorResourceTask

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel<*>> : Fragment() {
    var progressDialog: ProgressDialog? = null

    /**
     * The getter creates a dispatcher whenever the field is null, so the !! uses below never see
     * null, even before onCreate assigns one.
     */
    private var mDispatcher: TaskDispatcher? = null
        get() {
            if (field == null) field = TaskDispatcher()
            return field
        }
    var rootView: View? = null
    var binding: T? = null

    var viewModel: V? = null
    abstract fun setupViews()

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): V
    open suspend fun onCollectStateFlows(scope: CoroutineScope) = listOf<Job>()

    private val exceptionHandler = LoggingExceptionHandler()

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            app.util2.Logger2.error("Handle $exception in CoroutineExceptionHandler")
        }
    }

    fun openUrl(httpUrl: String) {
        var url = httpUrl
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = "http://$url"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps a second onStart from registering twice, which EventBus
        // rejects.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregisters before super.onStop, so locale events stop once the fragment is stopped.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }
    // Common setup
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires onCreateView to have set binding; setupViews runs before the view model is
        // bound to variable id 1.
        val viewBinding = binding!!
        setupViews()
        viewBinding.setVariable(1, viewModel)
        binding!!.executePendingBindings()
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setTitle(R.string.loading)
        progressDialog!!.setMessage(getString(R.string.please_wait))
        app.util2.Logger2.log("subscribeToStateFlows")
        // Launched for viewLifecycleOwner; repeatOnLifecycle reruns onCollectStateFlows with a
        // fresh scope each time the lifecycle reaches STARTED and cancels it below STARTED.
        tr_2.u(viewLifecycleOwner).launch(exceptionHandler) {
            app.util2.Logger2.log("lifecycleScope.launch")
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                app.util2.Logger2.log("repeatOnLifecycle(Lifecycle.State.STARTED)")
                onCollectStateFlows(this)
            }
        }
    }

    fun showAlert(
        title: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        if (!isStateInvalid)
            // Enqueued as a SecondFragmentDialogTask rather than shown directly, and only while
            // the host activity is alive.
            mDispatcher!!.enqueue(
                SecondFragmentDialogTask(
                    this,
                    title, message, listener
                )
            )
    }

    fun closeActivity() {
        val activity = activity
        if (activity != null && !activity.isFinishing) activity.finish()
    }

    protected val isStateInvalid: Boolean
        get() = activity == null || requireActivity().isDestroyed || requireActivity().isFinishing

    /**
     * Picks the first non-null text from cause.localizedMessage, cause.message, localizedMessage,
     * then message and enqueues it as an ErrorMessageTask; with no text or a null throwable it
     * falls back to showError with the generic error string.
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
                if (!isStateInvalid) mDispatcher!!.enqueue(
                    ErrorMessageTask(
                        this,
                        4,
                        message
                    )
                )
            } else showError(R.string.error_occurred)
        } else showError(R.string.error_occurred)
    }

    /**
     * Empty texts are skipped too: cause message, then the throwable's own, else a generic title
     * with an empty message; each branch goes through showAlert.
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
                getString(
                    R.string.ncutils_error
                ), throwable.message, listener
            ) else showAlert(getString(R.string.error_occurred), "", listener)
        } else showAlert(getString(R.string.error_occurred), "", listener)
    }

    fun showError(@StringRes errorCode: Int) {
        // The resource id goes to ErrorResourceTask, enqueued only while the host activity is
        // alive.
        if (!isStateInvalid) mDispatcher!!.enqueue(
            ErrorResourceTask(
                errorCode,
                1,
                this
            )
        )
    }

    fun showMessage(title: String?, message: String) {
        // The message is shown through AlertTask with no click listener.
        if (!isStateInvalid) mDispatcher!!.enqueue(AlertTask(this, title, message, null, 3))
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(eventUpdateLocale: EventUpdateLocale?) {
        // Runs for each EventUpdateLocale delivered between onStart and onStop.
        createViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*, *>) {
            val activity = context as BaseActivity<*, *>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each onCreate starts from a fresh dispatcher.
        mDispatcher = TaskDispatcher()
        super.onCreate(savedInstanceState)
        // Created before onCreateView and onViewCreated, which use it.
        viewModel = createViewModel()
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null)
        // viewLifecycleOwner ties binding observers to the view, so they stop when the view is
        // destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        rootView = binding!!.root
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
