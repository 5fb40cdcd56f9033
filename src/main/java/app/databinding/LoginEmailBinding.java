/*
 * Holds the views of an email login form (inputs with their layouts, action texts and a toolbar)
 * together with a LoginEmailViewModel, for a subclass to bind. The views are final and set once
 * from the constructor, while the view model reference stays assignable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel;

public abstract class LoginEmailBinding extends ViewDataBinding {

    public final Button buttonLogin;
    public final TextInputLayout emailInputLayout;
    public final TextInputLayout passwordInputLayout;

    public final TextInputEditText emailInputEditText;
    public final TextView textViewError;
    public final TextView textViewForgotPassword;
    public final TextInputEditText passwordInputEditText;

    public final TextView textViewSignUp;
    public final Toolbar toolbar;

    /**
     * Unlike the views it is not final, so the bound view model can be replaced after
     * construction.
     */
    public LoginEmailViewModel loginEmailViewModel;

    /**
     * Arguments are stored in the order given, so a subclass must pass views in this exact
     * sequence; the 8 given to ViewDataBinding reserves eight observable slots for it.
     */
    public LoginEmailBinding(Object obj, View view, Button button,
                             TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
                             TextInputEditText textInputEditText, TextView textView, TextView textView2,
                             TextInputEditText textInputEditText2, TextView textView4, Toolbar toolbar) {
        super(obj, view, 8);
        this.buttonLogin = button;
        this.emailInputLayout = textInputLayout;
        this.passwordInputLayout = textInputLayout2;
        this.emailInputEditText = textInputEditText;
        this.textViewError = textView;
        this.textViewForgotPassword = textView2;
        this.passwordInputEditText = textInputEditText2;
        this.textViewSignUp = textView4;
        this.toolbar = toolbar;
    }
}
