/*
 * An abstract ViewDataBinding base for the registration screen that holds its submit button, back
 * icon, five text inputs, toolbar and a RegistrationViewModel field, plus four second names for
 * some of those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel;

public abstract class RegistrationBinding extends ViewDataBinding {

    public final Button submitButton;
    public final IconTextView backIcon;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText passwordInput;
    public final Toolbar toolbar;
    /**
     * The constructor leaves this null, and nothing in this class assigns it.
     */
    public RegistrationViewModel viewModel;
    // The form's names for the same views, as its implementation reads them.
    public final IconTextView passwordInfoIcon;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText birthdayInput;
    public final TextInputEditText nameInput;

    public RegistrationBinding(Object bindingComponent, View root, Button submitButton,
                               IconTextView backIcon, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText emailInput,
                               TextInputEditText phoneInput, TextInputEditText passwordInput, Toolbar toolbar) {
        // Reserves 10 observable slots for updateRegistration calls.
        super(bindingComponent, root, 10);
        this.submitButton = submitButton;
        this.backIcon = backIcon;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
        // Each second name is the same object as a field above: passwordInfoIcon is backIcon,
        // confirmPasswordInput is firstNameInput, birthdayInput is lastNameInput and nameInput is
        // phoneInput. Text set or read through either name therefore reaches one widget.
        this.passwordInfoIcon = backIcon;
        this.confirmPasswordInput = firstNameInput;
        this.birthdayInput = lastNameInput;
        this.nameInput = phoneInput;
    }
}
