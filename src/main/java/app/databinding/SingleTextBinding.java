/*
 * An abstract ViewDataBinding base holding one TextView and a FormFieldState field, with a single
 * observable slot reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.form.FormFieldState;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;
    public FormFieldState viewModel;

    public SingleTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 1);
        this.textView = textView;
    }
}
