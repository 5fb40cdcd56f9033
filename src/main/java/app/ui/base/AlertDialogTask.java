/*
 * Builds and shows a two-button AlertDialog on a BaseActivity when run, then gives both buttons
 * the theme's accent colour. The constructor only stores its arguments, and run() reads them back.
 * run() creates views, so it must execute on the thread that owns the activity's UI.
 */
package app.ui.base;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.velrobex.yunolibrary.ui.base.BaseActivity;

public final class AlertDialogTask implements Runnable {

    public final BaseActivity activity;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final DialogInterface.OnClickListener positiveListener;
    public final DialogInterface.OnClickListener negativeListener;

    public AlertDialogTask(BaseActivity activity,
                    String title,
                    String message,
                    String positiveText,
                    String negativeText,
                    DialogInterface.OnClickListener positiveListener,
                    DialogInterface.OnClickListener negativeListener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public void run() {
        BaseActivity activity = this.activity;
        String title = this.title;
        String message = this.message;
        String positiveText = this.positiveText;
        String negativeText = this.negativeText;
        DialogInterface.OnClickListener positiveListener = this.positiveListener;
        DialogInterface.OnClickListener negativeListener = this.negativeListener;
        int DEFAULT_VALUE = BaseActivity.DEFAULT_VALUE;

        // Fails with an exception naming "this$0" if no activity was supplied, before any dialog
        // is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // With cancelable off, the back key does not dismiss the dialog, so the user has to pick
        // one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);

        AlertDialog alert = builder.show();

        TypedValue tv = new TypedValue();
        // Passing true resolves references, so tv.data ends up holding the colour value itself
        // rather than a resource id.
        activity.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true);
        int accentColor = tv.data;

        // The buttons are fetched from the shown dialog (after show()) and both get the same
        // accent colour.
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(accentColor);

        button = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(accentColor);
    }
}
