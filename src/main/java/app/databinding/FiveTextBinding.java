/*
 * Abstract binding for a layout of five text views driven by a SolarTermItemModel. Subclasses
 * supply setViewModel, and the constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import calendar.solarterm.SolarTermItemModel;

public abstract class FiveTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    /**
     * This class never assigns the field itself, so it stays null until it is set from outside.
     */
    public SolarTermItemModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FiveTextBinding(Object bindingComponent, View root, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // Reserves five local observable slots in ViewDataBinding.
        super(bindingComponent, root, 5);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    public abstract void setViewModel(SolarTermItemModel solarTermItemModel);
}
