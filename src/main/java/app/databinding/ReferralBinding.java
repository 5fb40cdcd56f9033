/*
 * Abstract binding that holds a referral screen's icon text view and its ReferralViewModel, with
 * six observable slots reserved in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel;

public abstract class ReferralBinding extends ViewDataBinding {

    public final IconTextView iconText;
    public ReferralViewModel viewModel;

    public ReferralBinding(Object bindingComponent, View root, IconTextView iconText) {
        super(bindingComponent, root, 6);
        this.iconText = iconText;
    }
}
