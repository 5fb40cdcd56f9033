/*
 * Gives the almanac details dialog one included binding and a view model slot; the 1 passed to the
 * superclass reserves one observable id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel;

import almanac.AlmanacIncludeBinding;

/**
 * Base of the almanac details dialog (dialog_fragment_almanac_details), whose content is the
 * included layout_fragment_details.
 */
public abstract class FragmentDetailsBindingBase extends ViewDataBinding {

    public final AlmanacIncludeBinding includeAlmanac;
    public AlmanacDetailsViewModel viewModel;

    public FragmentDetailsBindingBase(Object bindingComponent, View root, AlmanacIncludeBinding includeAlmanac) {
        super(bindingComponent, root, 1);
        this.includeAlmanac = includeAlmanac;
    }
}
