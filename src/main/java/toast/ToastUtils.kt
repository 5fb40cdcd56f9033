package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short toasts of string resources; a null context shows nothing. */
object ToastUtils {
    @JvmStatic
    fun showToast(@StringRes messageId: Int, context: Context?) {
        context ?: return
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }
}
