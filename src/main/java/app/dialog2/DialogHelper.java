package app.dialog2;

import android.content.DialogInterface;
import android.util.TypedValue;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.g_2;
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
        g_2.a_2 builder = new g_2.a_2(activity);
        AlertController.b_2 params = builder.a;
        params.d = title;
        params.f = message;
        params.m = false;
        builder.e(R.string.ok, listener);
        g_2 dialog = builder.g();

        // The accent color is read from the activity's own theme, so it follows that theme.
        TypedValue outValue = new TypedValue();
        // resolveRefs is true, so outValue.data holds the resolved color rather than a reference.
        activity.getTheme().resolveAttribute(com.huawei.hms.ads.fat.R.attr.colorAccent, outValue, true);
        dialog.e(DialogInterface.BUTTON_POSITIVE).setTextColor(outValue.data);
        dialog.e(DialogInterface.BUTTON_NEGATIVE).setTextColor(outValue.data);
    }
}
