/*
 * Adds a LoginEmailViewModel field to the email login views that LoginEmailBinding holds, and
 * declares no behavior of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel;

/**
 * The email login binding base (activity_login_email) as its implementation names it: the views of
 * LoginEmailBinding, plus the view model the implementation reads.
 */
public abstract class LoginBindingBase extends LoginEmailBinding {

    /**
     * Not set in this class; it stays null until something assigns it.
     */
    public LoginEmailViewModel viewModel;

    public LoginBindingBase(Object bindingComponent, View root, Button buttonLogin, TextInputLayout emailInputLayout,
                            TextInputLayout passwordInputLayout, TextInputEditText emailInputEditText,
                            TextView textViewError, TextView textViewForgotPassword,
                            TextInputEditText passwordInputEditText, TextView textViewSignUp, Toolbar toolbar) {
        // Every view goes to LoginEmailBinding unchanged and in the same order.
        super(bindingComponent, root, buttonLogin, emailInputLayout, passwordInputLayout, emailInputEditText,
                textViewError, textViewForgotPassword, passwordInputEditText, textViewSignUp, toolbar);
    }
}
