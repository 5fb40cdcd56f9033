/*
 * Forwards a click to an IndexAction, using the position fixed when the listener was built rather
 * than one looked up at click time.
 */
package app.listener;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    public final int position;
    public final IndexAction callback;

    public IndexClickListener(IndexAction callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onIndexClick(position);
    }


    public interface IndexAction {
        void onIndexClick(int position);
    }
}
