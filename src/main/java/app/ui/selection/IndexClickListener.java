/*
 * Click listener that reports its fixed index to an IndexCallback, letting one callback serve many
 * views by giving each view its own index.
 */
package app.ui.selection;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final IndexCallback callback;
    public final int index;

    @Override
    public void onClick(View v) {
        this.callback.select(this.index);
    }

    public IndexClickListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public interface IndexCallback {
        void select(int n);
    }
}
