/*
 * Keeps a registration form and a RegistrationViewModel in step in both directions. Typing in any
 * of the four text inputs with a watcher is copied into the matching observable field by an
 * inverse listener. Field changes set bits in mDirtyFlags through onFieldChange, and
 * executeBindings later reads only the flagged fields and pushes their text and error messages
 * into the inputs and their layouts. Clicks on the submit button, the password info icon and the
 * birthday input come back through select(int), which runs validation or launches coroutines in
 * the view model's scope.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationViewModel;
import kotlinx.coroutines.BuildersKt;
import app.registration.RegisterClickCoroutineKt;
import app.registration.RegistrationNavigator;
import app.registration.SelectBirthdayCoroutineKt;
import app.ui.base.BaseViewModel;
import app.ui.selection.IndexClickListener;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements IndexClickListener.IndexCallback so that the three click listeners built in the
 * constructor all call back into select(int) on this binding.
 */
public final class RegistrationFormBinding extends RegistrationBinding implements IndexClickListener.IndexCallback {
    /**
     * Gives the toolbar and login button fixed slots 13 and 14 in the array filled by mapBindings;
     * the other views go in slots 0 to 12.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Inverse half of the two-way binding on the confirm-password input: it copies the current
     * text into viewModel.confirmPassword. Nothing is written while the view model or that field
     * is null. The set() then reports back through onFieldChange slot 7.
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationFormBinding.this.confirmPasswordInput);
            RegistrationViewModel model = RegistrationFormBinding.this.viewModel;
            int i = 0;
            if ((model != null ? 1 : 0) != 0) {
                ObservableField<String> field = model.confirmPassword;
                if ((field != null ? 1 : i) != 0) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same pattern as confirmPasswordWatcher, writing the email input's text into viewModel.email,
     * which is registered as slot 1.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationFormBinding.this.emailInput);
            RegistrationViewModel model = RegistrationFormBinding.this.viewModel;
            int i = 0;
            if ((model != null ? 1 : 0) != 0) {
                ObservableField<String> field = model.email;
                if ((field != null ? 1 : i) != 0) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Dirty bits: 1 name, 2 email, 4 birthdayText, 8 nameError, 16 password, 32 birthdayError, 64
     * confirmPasswordError, 128 confirmPassword, 256 passwordError, 512 emailError, 1024 new view
     * model, 2048 full rebind. Each field bit is 1 shifted left by its updateRegistration slot.
     * The field starts at -1, and the constructor's invalidateAll then replaces it with 2048.
     */
    public long mDirtyFlags = -1;
    /**
     * Copies the name input's text into viewModel.name (slot 0), skipped while either is null.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationFormBinding.this.nameInput);
            RegistrationViewModel model = RegistrationFormBinding.this.viewModel;
            int i = 0;
            if ((model != null ? 1 : 0) != 0) {
                ObservableField<String> field = model.name;
                if ((field != null ? 1 : i) != 0) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies the password input's text into viewModel.password (slot 4), skipped while either is
     * null.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegistrationFormBinding.this.passwordInput);
            RegistrationViewModel model = RegistrationFormBinding.this.viewModel;
            int i = 0;
            if ((model != null ? 1 : 0) != 0) {
                ObservableField<String> field = model.password;
                if ((field != null ? 1 : i) != 0) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * The index given to each listener in the constructor selects the branch of select(int) that
     * runs: 3 for submit, 1 for the password info icon, 2 for the birthday input.
     */
    public final IndexClickListener mCallback34;
    public final IndexClickListener mCallback35;
    public final IndexClickListener mCallback36;
    /**
     * These layouts receive the error strings in executeBindings through setError.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputLayout passwordLayout;
    public final FrameLayout rootLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout birthdayLayout;

    static {
        VIEW_IDS.put(R.id.toolbar, 13);
        VIEW_IDS.put(R.id.button_login, 14);
    }

    public RegistrationFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // Fills a 15-slot array with this layout's views, locating the views listed in VIEW_IDS by
        // id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, VIEW_IDS));
    }

    private RegistrationFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots decide which view each parent field gets: 12 submit button, 3 info icon, 7
        // confirm password, 11 birthday, 2 email, 9 name, 5 password, 13 toolbar.
        super(dataBindingComponent, view, (Button) bindings[12], (IconTextView) bindings[3], (TextInputEditText) bindings[7], (TextInputEditText) bindings[11], (TextInputEditText) bindings[2], (TextInputEditText) bindings[9], (TextInputEditText) bindings[5], (Toolbar) bindings[13]);
        SignInButton loginButton = (SignInButton) bindings[14];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.submitButton.setTag(null);
        this.passwordInfoIcon.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        this.rootLayout.setTag(null);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[1];
        this.emailLayout = textInputLayout;
        this.emailLayout.setTag(null);
        textInputLayout = (TextInputLayout) bindings[10];
        this.birthdayLayout = textInputLayout;
        this.birthdayLayout.setTag(null);
        textInputLayout = (TextInputLayout) bindings[4];
        this.passwordLayout = textInputLayout;
        this.passwordLayout.setTag(null);
        textInputLayout = (TextInputLayout) bindings[6];
        this.confirmPasswordLayout = textInputLayout;
        this.confirmPasswordLayout.setTag(null);
        textInputLayout = (TextInputLayout) bindings[8];
        this.nameLayout = textInputLayout;
        this.nameLayout.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.birthdayInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.passwordInput.setTag(null);
        // Storing this binding on the root view under R.id.dataBinding lets the framework find the
        // binding again from the view.
        view.setTag(R.id.dataBinding, this);
        // Listeners must exist before invalidateAll, because the first executeBindings attaches
        // them to the views.
        this.mCallback34 = new IndexClickListener(this, 3);
        this.mCallback35 = new IndexClickListener(this, 1);
        this.mCallback36 = new IndexClickListener(this, 2);
        // Sets bit 2048 so the first pass attaches all listeners and reads every field, since each
        // read mask includes 2048.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any dirty bit remains set; executeBindings resets the flags to 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2048 rather than ORing it in, because that bit already makes every block in
            // executeBindings run.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = true;
        ObservableField field;
        switch (i) {
            case 0:
                field = (ObservableField) obj;
                // Only property id 0, which ObservableField.set reports, marks the field dirty;
                // any other id leaves the flags as they are.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return z;
            case 1:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return z;
            case 2:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return z;
            case 3:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return z;
            case 4:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return z;
            case 5:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return z;
            case 6:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return z;
            case 7:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return z;
            case 8:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return z;
            case 9:
                field = (ObservableField) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        // Only variable id 1 is accepted; any other id returns false without touching viewModel.
        if (1 != i) {
            return false;
        }
        // A value that is not a RegistrationViewModel fails this cast with a ClassCastException.
        this.viewModel = (RegistrationViewModel) baseViewModel;
        synchronized (this) {
            // Bit 1024 is part of every field read mask, so a new view model forces all ten fields
            // to be re-read and re-registered.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegistrationViewModel registrationViewModel = this.viewModel;
        String emailErrorText = null;
        String nameText;
        String emailText;
        String birthdayText;
        String nameErrorText;
        String passwordText;
        String birthdayErrorText;
        String confirmPasswordErrorText;
        String confirmPasswordText;
        String passwordErrorText;
        // 4095 covers all twelve bits, so the field reads run only when at least one bit is set.
        if ((j & 4095) != 0) {
            // 3073 = 2048 + 1024 + 1, so name is re-read on a full rebind, on a new view model, or
            // when the name field changes. Each block below follows this pattern with its own
            // field bit.
            if ((j & 3073) != 0) {
                ObservableField<String> nameField;
                if (registrationViewModel != null) {
                    nameField = registrationViewModel.name;
                } else {
                    nameField = null;
                }
                // Registers the field under slot 0 so its changes reach onFieldChange with i = 0;
                // passing null drops the listener from the earlier view model.
                updateRegistration(0, nameField);
                if (nameField != null) {
                    nameText = nameField.get();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            if ((j & 3074) != 0) {
                ObservableField<String> emailField;
                if (registrationViewModel != null) {
                    emailField = registrationViewModel.email;
                } else {
                    emailField = null;
                }
                updateRegistration(1, emailField);
                if (emailField != null) {
                    emailText = emailField.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((j & 3076) != 0) {
                ObservableField<String> birthdayField;
                if (registrationViewModel != null) {
                    birthdayField = registrationViewModel.birthdayText;
                } else {
                    birthdayField = null;
                }
                updateRegistration(2, birthdayField);
                if (birthdayField != null) {
                    birthdayText = birthdayField.get();
                } else {
                    birthdayText = null;
                }
            } else {
                birthdayText = null;
            }
            if ((j & 3080) != 0) {
                ObservableField<String> nameErrorField;
                if (registrationViewModel != null) {
                    nameErrorField = registrationViewModel.nameError;
                } else {
                    nameErrorField = null;
                }
                updateRegistration(3, nameErrorField);
                if (nameErrorField != null) {
                    nameErrorText = nameErrorField.get();
                } else {
                    nameErrorText = null;
                }
            } else {
                nameErrorText = null;
            }
            if ((j & 3088) != 0) {
                ObservableField<String> passwordField;
                if (registrationViewModel != null) {
                    passwordField = registrationViewModel.password;
                } else {
                    passwordField = null;
                }
                updateRegistration(4, passwordField);
                if (passwordField != null) {
                    passwordText = passwordField.get();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
            if ((j & 3104) != 0) {
                ObservableField<String> birthdayErrorField;
                if (registrationViewModel != null) {
                    birthdayErrorField = registrationViewModel.birthdayError;
                } else {
                    birthdayErrorField = null;
                }
                updateRegistration(5, birthdayErrorField);
                if (birthdayErrorField != null) {
                    birthdayErrorText = birthdayErrorField.get();
                } else {
                    birthdayErrorText = null;
                }
            } else {
                birthdayErrorText = null;
            }
            if ((j & 3136) != 0) {
                ObservableField<String> confirmPasswordErrorField;
                if (registrationViewModel != null) {
                    confirmPasswordErrorField = registrationViewModel.confirmPasswordError;
                } else {
                    confirmPasswordErrorField = null;
                }
                updateRegistration(6, confirmPasswordErrorField);
                if (confirmPasswordErrorField != null) {
                    confirmPasswordErrorText = confirmPasswordErrorField.get();
                } else {
                    confirmPasswordErrorText = null;
                }
            } else {
                confirmPasswordErrorText = null;
            }
            if ((j & 3200) != 0) {
                ObservableField<String> confirmPasswordField;
                if (registrationViewModel != null) {
                    confirmPasswordField = registrationViewModel.confirmPassword;
                } else {
                    confirmPasswordField = null;
                }
                updateRegistration(7, confirmPasswordField);
                if (confirmPasswordField != null) {
                    confirmPasswordText = confirmPasswordField.get();
                } else {
                    confirmPasswordText = null;
                }
            } else {
                confirmPasswordText = null;
            }
            if ((j & 3328) != 0) {
                ObservableField<String> passwordErrorField;
                if (registrationViewModel != null) {
                    passwordErrorField = registrationViewModel.passwordError;
                } else {
                    passwordErrorField = null;
                }
                updateRegistration(8, passwordErrorField);
                if (passwordErrorField != null) {
                    passwordErrorText = passwordErrorField.get();
                } else {
                    passwordErrorText = null;
                }
            } else {
                passwordErrorText = null;
            }
            // 3584 = 2048 + 1024 + 512. When this mask or the field is absent, emailErrorText
            // keeps the null it got at its declaration, since this block has no else branches.
            if ((j & 3584) != 0) {
                ObservableField<String> emailErrorField;
                if (registrationViewModel != null) {
                    emailErrorField = registrationViewModel.emailError;
                } else {
                    emailErrorField = null;
                }
                updateRegistration(9, emailErrorField);
                if (emailErrorField != null) {
                    emailErrorText = emailErrorField.get();
                }
            }
        } else {
            emailErrorText = null;
            confirmPasswordText = null;
            passwordErrorText = null;
            nameText = null;
            emailText = null;
            nameErrorText = null;
            passwordText = null;
            birthdayErrorText = null;
            confirmPasswordErrorText = null;
            birthdayText = null;
        }
        // Listeners and text watchers are attached only on a full rebind, so a field change does
        // not attach them again.
        if ((2048 & j) != 0) {
            this.submitButton.setOnClickListener(this.mCallback34);
            this.passwordInfoIcon.setOnClickListener(this.mCallback35);
            // Only the after-change hook is given a listener, which calls confirmPasswordWatcher
            // after each edit.
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.confirmPasswordWatcher);
            this.birthdayInput.setOnClickListener(this.mCallback36);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
        }
        // An error mask and its text mask share bits 2048 and 1024, so a new view model refreshes
        // both the errors and the texts.
        if ((3584 & j) != 0) {
            this.emailLayout.setError(emailErrorText);
        }
        if ((3104 & j) != 0) {
            this.birthdayLayout.setError(birthdayErrorText);
        }
        if ((3328 & j) != 0) {
            this.passwordLayout.setError(passwordErrorText);
        }
        if ((3136 & j) != 0) {
            this.confirmPasswordLayout.setError(confirmPasswordErrorText);
        }
        if ((3080 & j) != 0) {
            this.nameLayout.setError(nameErrorText);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // text copied in by a watcher does not get set back and loop.
        if ((j & 3200) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPasswordText);
        }
        if ((j & 3076) != 0) {
            TextViewBindingAdapter.setText(this.birthdayInput, birthdayText);
        }
        if ((j & 3074) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }
        if ((j & 3073) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, nameText);
        }
        if ((j & 3088) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
    }

    @Override
    public final void select(int i) {
        int i2;
        i2 = 1;
        // Info icon: asks the navigator to show the password rules; the navigator is cast from the
        // BaseViewModel field and skipped when null.
        if (i == 1) {
            BaseViewModel baseViewModel = this.viewModel;
            if ((baseViewModel == null ? 0 : i2) != 0) {
                RegistrationNavigator registrationNavigator = (RegistrationNavigator) baseViewModel.navigator;
                if (registrationNavigator != null) {
                    registrationNavigator.showPasswordRequirements();
                }
            }
        } else if (i == 2) {
            // Birthday input: starts selectBirthdayCoroutine in the view model's scope, so the
            // coroutine is tied to that view model's lifetime.
            final RegistrationViewModel registrationViewModel = this.viewModel;
            if ((registrationViewModel == null ? 0 : i2) != 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SelectBirthdayCoroutineKt.selectBirthdayCoroutine(registrationViewModel, continuation));
            }
        } else if (i == 3) {
            final RegistrationViewModel registrationViewModel = this.viewModel;
            if (registrationViewModel != null) {
                // Every error is reset to an empty string before checking, so messages from an
                // earlier attempt go away. The name and birthday errors are cleared here but not
                // checked below.
                registrationViewModel.emailError.set("");
                registrationViewModel.passwordError.set("");
                registrationViewModel.confirmPasswordError.set("");
                registrationViewModel.nameError.set("");
                registrationViewModel.birthdayError.set("");
                String str = (String) registrationViewModel.email.get();
                // i2 starts at 1 and acts as the all-valid flag. A null or empty email, or one
                // that Patterns.EMAIL_ADDRESS does not match in full, sets the error and drops i2
                // to 0. Checking continues, so every failing field shows its message at once.
                if (TextUtils.isEmpty(str) ? true : !Patterns.EMAIL_ADDRESS.matcher(str).matches()) {
                    registrationViewModel.emailError.set(registrationViewModel.getString(R.string.auth_form_error_message_email));
                    i2 = 0;
                }
                str = (String) registrationViewModel.password.get();
                String str2 = (String) registrationViewModel.confirmPassword.get();
                // TextUtils.equals treats two nulls as equal, so the empty check is what rejects a
                // missing password; for example, "Abc123" against "Abc124" puts the mismatch error
                // on the confirm field.
                if (TextUtils.isEmpty(str) ? true : !TextUtils.equals(str, str2)) {
                    registrationViewModel.confirmPasswordError.set(registrationViewModel.getString(R.string.auth_form_error_message_password_mismatch));
                    i2 = 0;
                }
                String str3 = (String) registrationViewModel.password.get();
                // The pattern needs a digit, a lowercase letter, an uppercase letter and no
                // whitespace, with 6 to 30 characters in total. For example, "Abc123" passes,
                // "abc123" fails for lack of an uppercase letter, and "Abc 12" fails on the space.
                // A failure also opens the password rules.
                if (TextUtils.isEmpty(str3) ? true
                        : !str3.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{6,30}$")) {
                    registrationViewModel.passwordError.set(registrationViewModel.getString(R.string.auth_form_error_message_password));
                    RegistrationNavigator registrationNavigator = (RegistrationNavigator) registrationViewModel.navigator;
                    if (registrationNavigator != null) {
                        registrationNavigator.showPasswordRequirements();
                    }
                    i2 = 0;
                }
                // Reached only when all three checks passed; each navigator call is skipped when
                // the navigator is null, and hideLoading runs before showProgress.
                if (i2 != 0) {
                    RegistrationNavigator registrationNavigator2 = (RegistrationNavigator) registrationViewModel.navigator;
                    if (registrationNavigator2 != null) {
                        registrationNavigator2.hideLoading();
                    }
                    registrationNavigator2 = (RegistrationNavigator) registrationViewModel.navigator;
                    if (registrationNavigator2 != null) {
                        registrationNavigator2.showProgress();
                    }
                    // Registration runs in viewModelScope, so select returns at once and any
                    // result is handled inside registerClickCoroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RegisterClickCoroutineKt.registerClickCoroutine(registrationViewModel, continuation));
                }
            }
        }
    }
}
