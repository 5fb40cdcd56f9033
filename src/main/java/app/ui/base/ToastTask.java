/*
 * When run, shows a short toast with the string resource messageId over the BaseComposeActivity
 * given at construction.
 */
package app.ui.base;

import android.widget.Toast;

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

public final class ToastTask implements Runnable {

    public final BaseComposeActivity activity;
    public final int messageId;

    public ToastTask(BaseComposeActivity activity, int messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        BaseComposeActivity activity = this.activity;
        int messageId = this.messageId;
        int ZERO = BaseComposeActivity.ZERO;

        // Throws naming "this$0" when the activity is null, so no toast is attempted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // messageId is resolved as a string resource, so it must be a valid string id.
        Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
    }
}
