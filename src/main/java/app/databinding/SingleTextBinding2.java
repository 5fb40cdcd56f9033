/*
 * Abstract binding for a layout with a single text view and a DiscoveryCategoryViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import discovery.DiscoveryCategoryViewModel;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public static final int NO_VALUE = 0;

    public final TextView textView;

    public DiscoveryCategoryViewModel viewModel;

    public SingleTextBinding2(Object obj, View view, TextView textView2) {
        super(obj, view, 1);
        this.textView = textView2;
    }

    /**
     * Implemented by subclasses to attach the category model to this binding.
     */
    public abstract void setViewModel(DiscoveryCategoryViewModel discoveryCategoryViewModel);
}
