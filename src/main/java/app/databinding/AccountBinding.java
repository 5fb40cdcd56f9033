/*
 * Abstract binding that holds an account screen's button, frame layout and toolbar, along with its
 * AccountViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel;

public abstract class AccountBinding extends ViewDataBinding {

    public final Button button;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    public AccountViewModel mViewModel;

    public AccountBinding(Object bindingComponent, View root, Button button, FrameLayout frameLayout, Toolbar toolbar) {
        // The 11 passed to ViewDataBinding is the number of local observable slots this binding
        // can register.
        super(bindingComponent, root, 11);
        this.button = button;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
