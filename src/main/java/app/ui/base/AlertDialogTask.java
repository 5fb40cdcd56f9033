package app.ui.base;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.g_2;

import com.huawei.hms.ads.fat.R;
import com.velrobex.yunolibrary.ui.base.BaseActivity;

/**
 * All dialog inputs are final fields fixed at construction, so the dialog shows the values given
 * then, whenever run is called.
 */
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

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        g_2.a_2 builder = new g_2.a_2(activity);
        AlertController.b_2 mAlertParams = builder.a;
        // Every param, title through negative listener, is set on the builder before the dialog is
        // built from it.
        mAlertParams.d = title;
        mAlertParams.f = message;
        mAlertParams.m = false;
        mAlertParams.g = positiveText;
        mAlertParams.h = positiveListener;
        mAlertParams.i = negativeText;
        mAlertParams.j = negativeListener;

        g_2 alert = builder.g();

        TypedValue tv = new TypedValue();
        // resolveRefs is true, so tv.data holds the final accent colour, not a reference to
        // another attribute.
        activity.getTheme().resolveAttribute(R.attr.colorAccent, tv, true);
        int accentColor = tv.data;

        // The buttons are fetched from the built dialog, after builder.g(), and both get the same
        // accent colour.
        Button button = alert.e(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(accentColor);

        button = alert.e(DialogInterface.BUTTON_NEGATIVE);
        button.setTextColor(accentColor);
    }
}
