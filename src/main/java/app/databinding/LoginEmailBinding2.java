/*
 * Keeps an email login screen and a LoginEmailViewModel in step in both directions. Eight
 * observable fields of the view model are watched through local slots 0–7; a change sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings then rereads only the marked fields and
 * pushes text, errors and visibilities into the views. Text typed into the email and password
 * boxes flows back through two InverseBindingListeners, and clicks on five views reach select(),
 * which routes by index to the view model or its navigator. Until setVariable supplies a view
 * model, every read yields null or false and clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velrobex.yunocalendar.revamp.ui.loginemail.LoginEmailViewModel;
import app.login.LoginEmailView;
import app.ui.selection.IndexClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The fields buttonLogin, the two input layouts and edit texts, the error, forgot-password and
 * sign-up text views and the toolbar come from LoginBindingBase; implementing IndexCallback is
 * what lets the click listeners call select().
 */
public final class LoginEmailBinding2 extends app.databinding.LoginBindingBase implements IndexClickListener.IndexCallback {
    /**
     * Maps four view ids to slots 17–20 of the 21-slot array that mapBindings fills in the
     * constructor; slot 17 becomes the Toolbar passed to the base class.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(com.velrobex.francecalendar.R.id.toolbar, 17);
        VIEW_ID_MAP.put(com.velrobex.francecalendar.R.id.relative_layout_bottom_options, 18);
        VIEW_ID_MAP.put(com.velrobex.francecalendar.R.id.text_view_description, 19);
        VIEW_ID_MAP.put(com.velrobex.francecalendar.R.id.image_view_login, 20);
    }
    // views
    public final FrameLayout mboundView0;
    // click callbacks, one per source index
    public final IndexClickListener mCallback181;
    /**
     * Each listener gets an index in the constructor and select() switches on that index; the
     * numbers in the field names are not those indices, for example mCallback177 carries index 4
     * and is the login button's listener.
     */
    public final IndexClickListener mCallback179;
    public final IndexClickListener mCallback177;
    public final IndexClickListener mCallback180;
    public final IndexClickListener mCallback178;

    // Writes the edited email text back into viewModel.email
    public InverseBindingListener emailListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Reads the edit text as a String and stores it only when both viewModel and
        // viewModel.email are non-null, otherwise the edit is dropped. The set() reaches
        // onFieldChange through the slot-0 registration and marks bit 0x1, so the next rebind
        // pushes the same text back, which TextViewBindingAdapter.setText skips as unchanged,
        // ending the loop.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInputEditText);
        // viewModel.email != null
        boolean viewModelEmailJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginEmailViewModel viewModel = LoginEmailBinding2.this.viewModel;
        // viewModel.email
        ObservableField<String> viewModelEmail = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModelEmail = viewModel.email;

          viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
          if (viewModelEmailJavaLangObjectNull) {




            viewModelEmail.set(((java.lang.String) (callbackArg_0)));
          }
        }
      }
    };
    // Writes the edited password text back into viewModel.password
    public InverseBindingListener passwordListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Same path as emailListener but into viewModel.password, slot 1 and bit 0x2; a null view
        // model or null password field drops the edit.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInputEditText);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel
        LoginEmailViewModel viewModel = LoginEmailBinding2.this.viewModel;
        // viewModel.password
        ObservableField<String> viewModelPassword = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModelPassword = viewModel.password;

          viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
          if (viewModelPasswordJavaLangObjectNull) {




            viewModelPassword.set(((java.lang.String) (callbackArg_0)));
          }
        }
      }
    };
      /*
       * Dirty bits: 0x1..0x80 the observed fields of the view model (in the order
       * registered in executeBindings), 0x100 the view model itself, 0x200 the
       * one-time setup of listeners.
       */
      public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
      /**
       * View fields declared here rather than in the base class; the constructor fills each from a
       * fixed slot of the bindings array, for example subFrameLayout from slot 10 and scrollView
       * from slot 12.
       */
      public final RelativeLayout relativeLayoutBottomOptions;
      public final FrameLayout subFrameLayout;
      public final ProgressBar subProgressBarLoading;
      public final NestedScrollView scrollView;
      public final TextView textViewDescription;
      public final Button textViewSignUp_1;
      public final FrameLayout subFrameLayoutLogin;
      public final ProgressBar subProgressBarLoginLoading;

    /**
     * mapBindings walks the view tree under root into a 21-slot array, using VIEW_ID_MAP for the
     * ids it lists, and the private constructor hands the slots out to the view fields.
     */
    public LoginEmailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_ID_MAP));
    }
    /**
     * Slots 2 to 9 and 17 go to the base class and the remaining slots are assigned here; the view
     * fields must all be set before invalidateAll runs, because the rebind it requests touches
     * them.
     */
    private LoginEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[3]
            , (Toolbar) bindings[17]
            );
        this.buttonLogin.setTag(null);
        this.emailInputLayout.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[12];
        this.scrollView.setTag(null);
        this.subFrameLayout = (FrameLayout) bindings[10];
        this.subFrameLayout.setTag(null);
        this.subFrameLayoutLogin = (FrameLayout) bindings[15];
        this.subFrameLayoutLogin.setTag(null);
        this.subProgressBarLoading = (ProgressBar) bindings[11];
        this.subProgressBarLoading.setTag(null);
        this.subProgressBarLoginLoading = (ProgressBar) bindings[16];
        this.subProgressBarLoginLoading.setTag(null);
        this.textViewDescription = (TextView) bindings[13];
        this.textViewDescription.setTag(null);
        this.textViewError.setTag(null);
        this.textViewForgotPassword.setTag(null);
        this.textViewSignUp.setTag(null);
        this.textViewSignUp_1 = (Button) bindings[14];
        this.textViewSignUp_1.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayoutBottomOptions = (RelativeLayout) bindings[1];
        this.relativeLayoutBottomOptions.setTag(null);
        this.emailInputEditText.setTag(null);
        this.passwordInputEditText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(com.velrobex.francecalendar.R.id.dataBinding, this);
        // listeners
        mCallback181 = new IndexClickListener(this, 5);
        // Index to view, as wired in executeBindings: 5 textViewSignUp_1, 2 textViewError, 4
        // buttonLogin, 3 textViewSignUp, 1 textViewForgotPassword.
        mCallback179 = new IndexClickListener(this, 2);
        mCallback177 = new IndexClickListener(this, 4);
        mCallback180 = new IndexClickListener(this, 3);
        mCallback178 = new IndexClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x200 and requests the first rebind,
        // which attaches the listeners and reads every field.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it, so pending field bits are dropped; nothing is lost
     * because every field block in executeBindings has 0x200 in its mask (0x200 & 0x301 is
     * nonzero), so all eight fields are reread and the listeners are attached again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, a lone 0x100 or 0x200 included; the flags go back to zero
     * only when executeBindings takes its snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is cast to LoginEmailViewModel, so another type
     * throws ClassCastException; any other id returns false. Bit 0x100 makes all eight field
     * blocks reread from the new model, and notifyPropertyChanged(1) tells observers of this
     * binding that the variable changed.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (LoginEmailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot passed first to updateRegistration in executeBindings, and each
     * handler sets bit 1 << slot; a true result makes the base class request a rebind, and unknown
     * slots return false. Example: viewModel.loading changes, slot 5 sets 0x20, and the next pass
     * runs the 0x320 blocks that reread loading and reset five visibilities.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelForgotPasswordText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailStep((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordError((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelEmailError((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change that ObservableField and
     * ObservableBoolean report from set(); any other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgotPasswordText(ObservableField<String> ViewModelForgotPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later swaps the visibility of scrollView and relativeLayoutBottomOptions.
     */
    private boolean onChangeViewModelEmailStep(ObservableBoolean ViewModelEmailStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 later swaps buttonLogin against the two frames and two progress bars.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(ObservableField<String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(ObservableField<String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during this pass
     * sets fresh bits for another pass instead of being lost. Each field block's mask is its own
     * bit plus 0x100 and 0x200, so a new view model or invalidateAll rereads everything while one
     * field change rereads only that field. Every read goes into locals first; the view updates
     * follow under the same masks.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        ObservableField<String> viewModelEmail = null;
        int viewModelLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGetValue = false;
        java.lang.String viewModelForgotPasswordTextGet = null;
        ObservableBoolean viewModelLoading = null;
        int viewModelEmailStepViewVISIBLEViewGONE = 0;
        boolean viewModelEmailStepGetValue = false;
        java.lang.String viewModelEmailErrorGet = null;
        java.lang.String viewModelPasswordGet_1 = null;
        ObservableBoolean viewModelEmailStep = null;
        java.lang.String viewModelDescriptionGet = null;
        int viewModelEmailStepViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelForgotPasswordText = null;
        java.lang.String viewModelPasswordErrorGet = null;
        ObservableField<String> viewModelDescription = null;
        ObservableField<String> viewModelEmailError = null;
        ObservableField<String> viewModelPassword = null;
        ObservableField<String> viewModelPasswordError = null;
        LoginEmailViewModel viewModel = this.viewModel;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200; if none is set, no field is read
        // and the update phase below also finds nothing to do.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // With a null viewModel this still runs: the observable stays null, updateRegistration
            // drops slot 0, and the email text resolves to null.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Registering again on every reread keeps slot 0 pointed at the
                    // ObservableField of the current view model, so a replaced model's old field
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet_1 = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forgotPasswordText
                        viewModelForgotPasswordText = viewModel.forgotPasswordText;
                    }
                    updateRegistration(3, viewModelForgotPasswordText);


                    if (viewModelForgotPasswordText != null) {
                        // read viewModel.forgotPasswordText.get()
                        viewModelForgotPasswordTextGet = viewModelForgotPasswordText.get();
                    }
            }
            // A null view model or emailStep field leaves the value false, which yields scrollView
            // GONE and relativeLayoutBottomOptions VISIBLE.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailStep
                        viewModelEmailStep = viewModel.emailStep;
                    }
                    updateRegistration(4, viewModelEmailStep);


                    if (viewModelEmailStep != null) {
                        // read viewModel.emailStep.get()
                        viewModelEmailStepGetValue = viewModelEmailStep.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelEmailStepGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                        // read viewModel.emailStep.get() ? View.VISIBLE : View.GONE
                        viewModelEmailStepViewVISIBLEViewGONE = ((viewModelEmailStepGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.emailStep.get() ? View.GONE : View.VISIBLE
                        viewModelEmailStepViewGONEViewVISIBLE = ((viewModelEmailStepGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // loading true gives GONE for buttonLogin and VISIBLE for the frames and progress
            // bars; false gives the reverse. The local named
            // viewModelLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE holds the buttonLogin value.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(5, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGetValue = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                        viewModelLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.passwordError;
                    }
                    updateRegistration(6, viewModelPasswordError);


                    if (viewModelPasswordError != null) {
                        // read viewModel.passwordError.get()
                        viewModelPasswordErrorGet = viewModelPasswordError.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
                    updateRegistration(7, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.get()
                        viewModelEmailErrorGet = viewModelEmailError.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // A null error string clears whatever error the TextInputLayout is showing.
            this.emailInputLayout.setError(viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.passwordInputLayout.setError(viewModelPasswordErrorGet);
        }
        // Runs after invalidateAll: it attaches the five click listeners and the text watchers
        // that carry edits back through emailListener and passwordListener. The watchers are in
        // place before the texts are set further down, so that first setText already passes
        // through them and writes the same string back.
        if ((dirtyFlags & 0x200L) != 0) {

            this.buttonLogin.setOnClickListener(mCallback177);
            this.textViewSignUp.setOnClickListener(mCallback180);
            this.textViewError.setOnClickListener(mCallback179);
            this.textViewForgotPassword.setOnClickListener(mCallback178);
            this.textViewSignUp_1.setOnClickListener(mCallback181);
            TextViewBindingAdapter.setTextWatcher(this.emailInputEditText, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInputEditText, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A null forgot-password text from a missing view model or field is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.textViewForgotPassword, viewModelForgotPasswordTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.buttonLogin.setVisibility(viewModelLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE);
            this.subFrameLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.subProgressBarLoading.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.subFrameLayoutLogin.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.subProgressBarLoginLoading.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.textViewDescription, viewModelDescriptionGet);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when its content already
        // matches, which is what stops the two-way loop with emailListener.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.emailInputEditText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInputEditText, viewModelPasswordGet_1);
        }
        // emailStep true shows scrollView and hides relativeLayoutBottomOptions; false does the
        // opposite.
        if ((dirtyFlags & 0x310L) != 0) {

            this.relativeLayoutBottomOptions.setVisibility(viewModelEmailStepViewGONEViewVISIBLE);
            this.scrollView.setVisibility(viewModelEmailStepViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void select(int sourceIndex) {
        // Routes a click by the listener's index. Each case needs a non-null viewModel, so clicks
        // before setVariable do nothing, and an index with no case is ignored.
        switch(sourceIndex) {
            // textViewSignUp_1: with exitOnBack set, the view model exits with its exitArgument;
            // otherwise emailStep becomes false, which goes through slot 4 and bit 0x10 and brings
            // relativeLayoutBottomOptions back in place of scrollView.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginEmailViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (viewModel.exitOnBack) {
                        viewModel.exit(viewModel.exitArgument);
                    } else {
                        viewModel.emailStep.set(false);
                    }
                }
                break;
            }
            // textViewError: the navigator is cast to LoginEmailView, so another type throws
            // ClassCastException, and a null navigator ignores the click.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginEmailViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    LoginEmailView navigator = (LoginEmailView) viewModel.navigator;
                    if (navigator != null) {
                        navigator.onErrorClicked();
                    }
                }
                break;
            }
            // buttonLogin: the email is trimmed of surrounding whitespace, so "  name  " becomes
            // "name", while the password is passed as typed and the third argument is false.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginEmailViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    String viewModelEmailGet = viewModel.email.get();
                    viewModel.login(viewModelEmailGet != null ? kotlin.text.StringsKt.trim((CharSequence) viewModelEmailGet).toString() : null,
                            viewModel.password.get(), false);
                }
                break;
            }
            // textViewSignUp: passes the same trimmed email to onSignUpClicked, or null when the
            // email is null; nothing happens without a navigator.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginEmailViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    LoginEmailView navigator = (LoginEmailView) viewModel.navigator;
                    if (navigator != null) {
                        String viewModelEmailGet = viewModel.email.get();
                        navigator.onSignUpClicked(viewModelEmailGet != null ? kotlin.text.StringsKt.trim((CharSequence) viewModelEmailGet).toString() : null);
                    }
                }
                break;
            }
            // textViewForgotPassword: calls onForgotPasswordClicked with no arguments when a
            // navigator is present.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginEmailViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    LoginEmailView navigator = (LoginEmailView) viewModel.navigator;
                    if (navigator != null) {
                        navigator.onForgotPasswordClicked();
                    }
                }
                break;
            }
        }
    }
}
