package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrobex.yunolibrary.ui.base.BaseActivity

suspend fun BaseActivity<ViewDataBinding, BaseViewModel<*>>.subscribeToStateFlows() {
    // collectFlows restarts on each STARTED and is cancelled once the activity stops.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFlows(this)
    }
}
