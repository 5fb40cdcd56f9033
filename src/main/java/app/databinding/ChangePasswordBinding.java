/*
 * An abstract ViewDataBinding base for the change password screen that holds its submit button,
 * progress frame, icon, three password inputs, toolbar and a ChangePasswordViewModel field. The
 * constructor stores the views it is given as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final Button submitButton;
    public final FrameLayout progressFrame;
    public final IconTextView iconView;
    public final TextInputEditText currentPasswordInput;
    public final TextInputEditText newPasswordInput;
    public final TextInputEditText confirmPasswordInput;
    public final Toolbar toolbar;
    /**
     * The constructor leaves this null, and nothing in this class assigns it.
     */
    public ChangePasswordViewModel viewModel;

    public ChangePasswordBinding(Object bindingComponent, View root, Button submitButton,
                                 FrameLayout progressFrame, IconTextView iconView, TextInputEditText currentPasswordInput,
                                 TextInputEditText newPasswordInput, TextInputEditText confirmPasswordInput, Toolbar toolbar) {
        // 8 is the number of observable slots the base reserves for updateRegistration calls.
        super(bindingComponent, root, 8);
        this.submitButton = submitButton;
        this.progressFrame = progressFrame;
        this.iconView = iconView;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.toolbar = toolbar;
    }
}
