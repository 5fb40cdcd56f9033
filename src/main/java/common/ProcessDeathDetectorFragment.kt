package common

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A headless fragment that tells a restored activity whether the process died meanwhile. The
 * instance made by [newInstance] is retained across configuration changes and keeps
 * [isProcessDeath] false; after the process was killed the fragment manager rebuilds the fragment
 * through the empty constructor, where the flag starts true.
 */
class ProcessDeathDetectorFragment : Fragment() {

    var isProcessDeath: Boolean = true
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProcessDeathDetectorFragment =
            ProcessDeathDetectorFragment().apply { isProcessDeath = false }
    }
}
