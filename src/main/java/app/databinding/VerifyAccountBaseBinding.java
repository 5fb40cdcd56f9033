/*
 * Holds the views of an account verification screen, namely a button, a frame, a square pin field,
 * title and subtitle texts and a toolbar. It also holds the VerifyAccountViewModel a subclass
 * binds from.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.SquarePinField;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel;

public abstract class VerifyAccountBaseBinding extends ViewDataBinding {

    public VerifyAccountViewModel viewModel;

    /**
     * This receives the constructor's nextButton argument.
     */
    public final Button button;
    public final FrameLayout frameLayout;
    public final SquarePinField pinField;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Toolbar toolbar;


    public VerifyAccountBaseBinding(Object component, View root, Button nextButton, FrameLayout frameLayout, SquarePinField pinField, TextView titleView, TextView subtitleView, Toolbar toolbar) {
        // Three observable slots are reserved, so a subclass must keep its local field ids between
        // 0 and 2.
        super(component, root, 3);

        this.button = nextButton;
        this.frameLayout = frameLayout;
        this.pinField = pinField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

}
