package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the month header row of the solar term list (item_solar_term_header): one text, the
 * month title.
 */
public abstract class ItemSolarTermHeaderBinding extends ViewDataBinding {

    public final TextView textView;
    public String title;

    public ItemSolarTermHeaderBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setTitle(String title);
}
