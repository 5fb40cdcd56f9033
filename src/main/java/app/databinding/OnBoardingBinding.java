/*
 * Abstract binding for a screen with a confirm Button, a FrameLayout container, an IconTextView, a
 * CardView and four TextViews (title, subtitle, body, footer), plus a public OnBoardingViewModel
 * field. The constructor only stores the eight views and passes 12 to ViewDataBinding as the
 * number of observable local-field slots; the class declares no binding logic or variable setter
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingViewModel;

public abstract class OnBoardingBinding extends ViewDataBinding {

    // controller
    public OnBoardingViewModel viewModel;

    // views
    public final Button confirmButton;
    public final FrameLayout frameContainer;
    public final IconTextView iconView;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView footerText;

    public OnBoardingBinding(Object binding, View root, Button confirmButton, FrameLayout frameContainer, IconTextView iconView, CardView cardView, TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText) {
        // The views arrive already resolved and are kept in the order given, so a caller that
        // swaps two arguments of the same type, such as two TextViews, binds them to the wrong
        // fields without any error.
        super(binding, root, 12);
        this.confirmButton = confirmButton;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
