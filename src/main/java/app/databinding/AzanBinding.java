/*
 * Abstract data binding base for a screen with a spinner, an image, two text views and two icon
 * text views inside a frame layout, plus an AzanViewModel slot. A concrete subclass supplies the
 * views and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class AzanBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final ImageView imageView;

    public final MaterialSpinner spinner;

    public final TextView textPrimary;

    public final TextView textSecondary;

    public AzanViewModel viewModel;

    public final IconTextView iconTextPrimary;

    public final IconTextView iconTextSecondary;

    public final View rootView;

    public AzanBinding(Object obj, View view, View topSeparator, FrameLayout containerLayout, IconTextView iconTextPrimary, IconTextView iconTextSecondary, ImageView imageView, MaterialSpinner spinner, TextView textPrimary, TextView textSecondary) {
        // Passes 19 to ViewDataBinding as the number of observable local-field slots this binding
        // may register.
        super(obj, view, 19);
        this.rootView = topSeparator;
        this.containerLayout = containerLayout;
        this.iconTextPrimary = iconTextPrimary;
        this.iconTextSecondary = iconTextSecondary;
        this.imageView = imageView;
        this.spinner = spinner;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }
}
