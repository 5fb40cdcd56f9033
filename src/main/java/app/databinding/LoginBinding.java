/*
 * Abstract binding for a login screen with a root frame layout, a title text view, a toolbar and a
 * LoginViewModel slot; a subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.velrobex.yunocalendar.revamp.ui.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    public final TextView titleText;

    public final Toolbar toolbar;

    public LoginViewModel viewModel;

    public LoginBinding(Object obj, View view, FrameLayout rootLayout, TextView titleText2, Toolbar toolbar2) {
        // Reserves one observable local-field slot for the subclass.
        super(obj, view, 1);
        this.rootLayout = rootLayout;
        this.titleText = titleText2;
        this.toolbar = toolbar2;
    }
}
