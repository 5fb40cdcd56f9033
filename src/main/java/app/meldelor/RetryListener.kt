package app.meldelor

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.velrobex.yunocalendar.revamp.ui.meldelor.MeldeLorViewModel
import kotlinx.coroutines.launch

/** The retry button of a failed details load: asks again for the entry last requested. */
class RetryListener(private val viewModel: MeldeLorViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val requested = viewModel.lastRequested ?: return
        viewModel.viewModelScope.launch { viewModel.fetchMeldeLor(requested) }
    }
}
