/*
 * Base activity for data-binding screens: onCreate may lock the screen to portrait, inflates the
 * layout through initBinding, then calls setUp, registers with PermissionManager, calls initData,
 * launches collectFlows in lifecycleScope and builds the progress dialog. Alerts, confirmations
 * and error messages become tasks on a MessageQueue, and each is enqueued only while isFinishing
 * is false. Because isFinishing also reports destroyed activities, every one of those guards skips
 * dead screens too. The activity listens on the default EventBus only between onStart and onStop.
 */
package com.velrobex.yunolibrary.ui.base

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewModel
import app.ui.base.AlertDialogTask
import messages.MessageTask
import com.google.android.gms.internal.ads.dg0
import com.google.android.gms.internal.ads.j90
import com.velrobex.francecalendar.R
import app.util2.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import queue.MessageQueue
import alerts.AlertTask
import errors.ErrorTask
import permission.PermissionManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import events.Event

/**
 * Subclasses supply the layout id, createViewModel and the abstract setup hooks; T is the
 * generated binding type and V the view model placed into it.
 */
abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel<*>> : AppCompatActivity() {

    /**
     * Null until onCreate sets it to this activity; the progress dialog is built with it as its
     * context.
     */
    var currentActivity:BaseActivity<*,*>? = null
        private set

    /**
     * Stays null until the last steps of onCreate, so showProgress calls made in initData or setUp
     * do nothing.
     */
    var progressDialog: ProgressDialog? = null
    var binding:T? = null

    /** The screen's binding, as [binding]. */
    val viewDataBinding: T?
        get() = binding
    private var viewModel: V? = null
        private set
    /** The view model under the name some screens override. */
    open val viewModel_BaseActivity: V? get() = viewModel
    /**
     * True when onCreate received a saved Bundle, meaning the activity is being recreated.
     */
    private var hasSavedState = false

    private val exceptionHandler =  CoroutineErrorHandler()

    /**
     * onCreate replaces this with a fresh queue, and getMessageQueue creates one if it is still
     * null.
     */
    private var messageQueue:MessageQueue? = null

    abstract fun getLayoutId():Int

    abstract fun initViews()

    abstract fun setupObservers()

    abstract fun getScreenName():String


    fun showProgress(){
        if(progressDialog != null && !this.isFinishing){
            if(!progressDialog!!.isShowing){
                progressDialog!!.show()
            }

        }
    }


    /**
     * Creates the queue on first use, so dialogs can be queued even if this runs before onCreate.
     */
    fun getMessageQueue() : MessageQueue{
        if(messageQueue == null){
            messageQueue = MessageQueue()
        }
        return messageQueue!!
    }

    /**
     * Guarded by the overridden isFinishing, so a screen already finishing or destroyed is not
     * finished twice.
     */
    open fun finishIfAlive(){
        if(!isFinishing)finish()
    }

    open fun initData(){

    }

    /** Runs once the binding and view model are set up, before [initData]. */
    open fun setUp() {}

    /** This activity, for code that needs it as a context. */
    val activity: BaseActivity<T, V>
        get() = this

    /** The view model [createViewModel] made for this screen. */
    open fun getViewModel(): V = viewModel ?: createViewModel().also { viewModel = it }

    fun finishScreen() = finishIfAlive()

    fun closeActivity() = finishIfAlive()

    open fun showLoading() = showProgress()

    open fun hideLoading() = hideProgress()

    fun dismissProgressDialog() = hideProgress()

    fun showMessage(title: String?, message: String) = showAlert(title, message, null)

    /** Makes [toolbar] the screen's action bar. */
    fun setToolbar(toolbar: Toolbar) = setSupportActionBar(toolbar)

    fun showError(@StringRes errorCode: Int) = showErrorMessage(errorCode)

    /** Shows the error as a message; subclasses map their own errors first. */
    open fun handleError(e: Throwable?) = showError(e)

    /** Shows the error in a dialog whose button runs [listener]. */
    open fun handleErrorWithListener(e: Throwable?, listener: DialogInterface.OnClickListener?) = showErrorDialog(e, listener)

    fun showErrorDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?) = showAlert(title, message, listener)

    /** Opens [url] in the browser; a bare host gets "http://". */
    fun openUrl(url: String) {
        val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
    }

    /**
     * A null listener is passed on unchanged to AlertTask.
     */
    fun showAlert(title: String?, message: String?, listener: DialogInterface.OnClickListener?) {
        if(!this.isFinishing){
            getMessageQueue().enqueue(AlertTask(this,title,message,listener,1))
        }

    }

    /**
     * Initialize binding variables and run setup functions
     */
    open fun initBinding() {

        val layoutResId = getLayoutId()

        // bind custom layout resId
        binding = DataBindingUtil.setContentView<T>(this, layoutResId)
        // Setting the activity as lifecycle owner lets LiveData used in the layout update the
        // views while the screen is active.
        binding?.lifecycleOwner = this

        // create and bind view model
        if (viewModel == null) {
            // Only created when still null, so an instance made earlier by getViewModel is reused
            // instead of replaced.
            viewModel = createViewModel()
        }
        if (binding != null) {
            // initViews runs while the view model is not yet in the binding, and before the
            // pending bindings are executed.
            initViews()
            binding!!.setVariable(1, viewModel)
        }
        // force immediate binding
        if (binding != null) binding!!.executePendingBindings()
    }

    abstract fun createViewModel():V

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun logScreen(activity: BaseActivity<*,*>, screen: String) {
            j90.p(activity, screen, null)
        }
    }

    /**
     * Does nothing when no view has focus; DEFAULT_VALUE, 0, is passed as the flags.
     */
    open fun hideKeyboard() {
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, DEFAULT_VALUE)
        }
    }


    open fun showError(e : Throwable?){
        e?.printStackTrace()
        dg0.j(e)

        if(e != null) {
            // The cause wins over the exception itself, and the localized text wins over the plain
            // message at each level; for example, an exception with no cause and a null message
            // falls through to the generic error_occurred string.
            val message = e.cause?.localizedMessage ?: (e.cause?.message ?: (e.localizedMessage ?: e.message))
            // An empty string is not null, so it is still queued as a message, unlike in
            // showErrorDialog.
            if(message != null){
                if(!this.isFinishing){
                    getMessageQueue().enqueue(MessageTask(this,2,message))
                }

            }else{
                showErrorMessage(R.string.error_occurred)
            }
        }else{
            showErrorMessage(R.string.error_occurred)

        }
    }

    open fun showErrorDialog(e : Throwable?,listener:DialogInterface.OnClickListener?){
        e?.printStackTrace()
        dg0.j(e)

        if(e != null){
            // Checks the cause's plain message first, then the exception's own; when both are
            // empty, the alert shows the error_occurred title with an empty body.
            when{
                e.cause != null && !TextUtils.isEmpty(e.cause!!.message) -> showAlert(getString(R.string.ncutils_error),e.cause!!.message,listener)
                !TextUtils.isEmpty(e.message) -> showAlert(getString(R.string.ncutils_error),e.message,listener)
                else -> showAlert(getString(R.string.error_occurred),"",listener)
            }
        }else{
            showAlert(getString(R.string.error_occurred),"",listener)
        }

    }

    /**
     * Final so that every isFinishing guard in this class also covers an activity that is already
     * destroyed.
     */
    final override fun isFinishing(): Boolean {
        return isDestroyed || super.isFinishing()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        messageQueue = MessageQueue()
        super.onCreate(savedInstanceState)
        // Below API N, or outside multi-window mode, a portrait_only resource set to true turns a
        // landscape request into SCREEN_ORIENTATION_PORTRAIT; the four portrait variants checked
        // here are left as requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode) {
            if (resources.getBoolean(R.bool.portrait_only) && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }

        // hasSavedState is recorded before initBinding, so it is already set when the setup hooks
        // run.
        if (null == savedInstanceState) {
            hasSavedState = false
        } else {
            hasSavedState = true
        }

        // Binding and view model are set up before initData and collectFlows run, so subclasses can
        // rely on both there.
        initBinding()
        setUp()
        // Points the shared PermissionManager at this screen before initData, so permission
        // requests made there have an activity to use.
        PermissionManager.instance.setActivity(this)
        currentActivity = this
        initData()
        // Runs in lifecycleScope, so the collection is cancelled with the activity, and any
        // exception goes to the logging handler instead of crashing.
        lifecycleScope.launch(exceptionHandler) {
            collectFlows(this)
        }
        // Built after initData and the flow launch, using currentActivity, which was set a few
        // steps above.
        progressDialog = ProgressDialog(currentActivity).apply{
            setTitle(R.string.loading)
        }

        progressDialog!!.setMessage(getString(R.string.please_wait))


    }




    override fun onDestroy() {
        // Dismisses a showing progress dialog before the base class tears down the activity's
        // window.
        hideProgress()
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(serviceUnlocked: Event) {
        createViewModel().javaClass
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home/up button behaves like the back button and consumes the click.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Final so subclasses cannot skip forwarding; results reach PermissionManager only while the
     * screen is neither finishing nor destroyed.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (!this.isFinishing) {
            PermissionManager.instance.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-registers on each resume, so PermissionManager targets the screen that is in front
        // after returning from another one.
        PermissionManager.instance.setActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered checks keep registration to one per start, so repeated start and stop
        // cycles do not register or unregister twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }


    /**
     * Safe to call before the dialog exists or when it is hidden; both cases do nothing.
     */
    fun hideProgress(){
        if(progressDialog != null && progressDialog!!.isShowing){
            progressDialog!!.dismiss()
        }
    }

    fun showConfirmDialog(title : String?,message: String?,positiveText : String?,
                                    negativeText : String?,positiveListener : DialogInterface.OnClickListener?,
                                    negativeListener : DialogInterface.OnClickListener?){
        // Queued like the other dialogs, so the confirmation is handled by MessageQueue rather
        // than shown directly here.
        if(!this.isFinishing){
            getMessageQueue().enqueue(AlertDialogTask( this,title,message,positiveText,negativeText,positiveListener,negativeListener))
        }

    }

    fun showErrorMessage(messageCode : Int){
        if(!this.isFinishing){
            getMessageQueue().enqueue( ErrorTask(messageCode,1,this))
        }

    }


    /**
     * Subclasses launch their flow collectors in the given scope; onCreate ignores the returned
     * jobs, and this default collects nothing.
     */
    open suspend fun collectFlows(scope: CoroutineScope) : List<Job>{
        return emptyList()
    }


    /**
     * Only logs the exception, so a failing coroutine launched with this handler ends quietly
     * without reaching the app's crash handling.
     */
    class CoroutineErrorHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.log("Handle $exception in CoroutineExceptionHandler")
        }
    }


}
