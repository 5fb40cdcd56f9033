package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A list of text entries in a dialog; picking one calls the listener with its index. */
object DropDownDialog {
    @JvmStatic
    fun show(context: Context, items: List<String>, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray(), listener)
            .show()
    }
}
