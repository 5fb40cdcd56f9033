package messages

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Short messages shown at the bottom of a screen. */
object MessageUtils {
    fun showMessage(@StringRes message: Int, anchor: View) = Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show()
}
