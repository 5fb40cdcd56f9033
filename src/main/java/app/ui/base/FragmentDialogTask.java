/*
 * When run, opens a confirm dialog through DialogHelper.showConfirmDialog for a
 * BaseDialogFragment. It passes the fragment's activity along with the title, message and listener
 * fixed at construction.
 */
package app.ui.base;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.dialog2.DialogHelper;

public final class FragmentDialogTask implements Runnable {

    public final BaseDialogFragment fragment;
    public final String title;
    public final String message;
    public final DialogInterface.OnClickListener listener;

    /**
     * @param fragment BaseDialogFragment
     * @param title String
     * @param message String
     * @param listener Listener
     */
    public FragmentDialogTask(BaseDialogFragment fragment,
                       String title,
                       String message,
                       DialogInterface.OnClickListener listener) {
        // Nothing is checked here; a null fragment only fails later, inside run().
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void run() {
        Fragment fragment = this.fragment;
        String title = this.title;
        String message = this.message;
        DialogInterface.OnClickListener listener = this.listener;
        int DEFAULT_STATE = BaseDialogFragment.DEFAULT_STATE;

        // Throws with the name "this$0" when the fragment is null. The next call's
        // requireActivity() also throws if the fragment is detached at that moment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // fragment.requireActivity() is the first argument; the other three come straight from the constructor.
        DialogHelper.showConfirmDialog(fragment.requireActivity(), title,
                                       message, listener);
    }
}
