package notification.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseViewModel

/**
 * Base of the notification dialog: inflates [getLayoutResId] with data binding, binds
 * [getViewModel] to it, and calls [onLayoutReady] once the view exists. The subclass keeps its own
 * view model, so this base holds none.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The inflated layout's binding; set in onCreateView. */
    var binding: ViewDataBinding? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun getViewModel(): BaseViewModel<*>

    /** Runs after the view is created and the view model is bound. */
    abstract fun onLayoutReady()

    /** View models come from the host activity's factory (the app's Hilt graph). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setVariable(1, getViewModel())
        binding!!.executePendingBindings()
        onLayoutReady()
    }

    /** Shows [errorCode]'s text in a short toast; nothing once detached. */
    fun showError(@StringRes errorCode: Int) {
        val context = context ?: return
        Toast.makeText(context, errorCode, Toast.LENGTH_SHORT).show()
    }
}

/** The field's value, as get and set. */
var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)

/** The flag's value, as get and set. */
var ObservableBoolean.value: Boolean
    get() = get()
    set(value) = set(value)
