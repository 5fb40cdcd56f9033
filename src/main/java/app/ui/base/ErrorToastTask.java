/*
 * When run, shows a short toast with the fixed error_occurred string over the activity that hosts
 * a BaseDialogFragment.
 */
package app.ui.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velrobex.francecalendar.R;

public final class ErrorToastTask implements Runnable {

    public final BaseDialogFragment fragment;
    public final int messageId;

    public ErrorToastTask(BaseDialogFragment fragment) {
        this.fragment = fragment;
        // The message never varies; only the fragment differs between instances.
        this.messageId = R.string.error_occurred;
    }

    @Override
    public void run() {
        Fragment fragment = this.fragment;
        int messageId = this.messageId;
        int DEFAULT_STATE = BaseDialogFragment.DEFAULT_STATE;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity() throws if the fragment is not attached when run() executes.
        Toast.makeText(fragment.requireActivity(), messageId,
                       Toast.LENGTH_SHORT).show();
    }
}
