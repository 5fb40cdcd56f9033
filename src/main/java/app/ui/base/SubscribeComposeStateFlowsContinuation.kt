package app.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

suspend fun BaseComposeActivity<BaseComposeViewModel<*, *>>.subscribeToStateFlows() {
    // collectFlows restarts on each STARTED and is cancelled once the activity stops.
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectFlows(this) }
}
