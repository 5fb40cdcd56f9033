/*
 * Builds and shows an AlertDialog with a title, a message and an OK button wired to the given
 * listener, then colors its buttons with the theme's accent color.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.velrobex.francecalendar.R;

public final class DialogHelper {
    /**
     * Shows a non-cancelable dialog with an OK button and tints its buttons with the accent color.
     *
     * @param activity
     * @param title
     * @param message
     */
    public static void showConfirmDialog(FragmentActivity activity, String title,
                                         String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Because it cannot be cancelled, back and outside taps do not close it; the OK button
        // does.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, listener);
        // getButton is called only after show, because the buttons exist only once the dialog has
        // been built.
        AlertDialog dialog = builder.show();

        TypedValue outValue = new TypedValue();
        // With resolveRefs true, attribute references are followed, so outValue.data holds the
        // final color value.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, outValue, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(outValue.data);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(outValue.data);
    }
}
