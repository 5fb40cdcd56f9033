/*
 * Opens a confirm dialog through DialogHelper.showConfirmDialog for a BaseFragment when run. It
 * passes the fragment's activity with the title, message and listener captured by the constructor.
 */
package app.ui.base;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.dialog2.DialogHelper;

public final class SecondFragmentDialogTask implements Runnable {

    public final BaseFragment fragment;
    public final String title;
    public final String message;
    public final DialogInterface.OnClickListener listener;

    /**
     * @param fragment BaseFragment
     * @param title String
     * @param message String
     * @param listener Listener
     */
    public SecondFragmentDialogTask(BaseFragment fragment,
                             String title,
                             String message,
                             DialogInterface.OnClickListener listener) {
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
        int DEFAULT_STATE = BaseFragment.DEFAULT_STATE;

        // Throws with the name "this$0" when the fragment is null, so showConfirmDialog is never
        // reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity() throws if the fragment is not attached when run() executes.
        DialogHelper.showConfirmDialog(fragment.requireActivity(), title,
                                       message, listener);
    }
}
