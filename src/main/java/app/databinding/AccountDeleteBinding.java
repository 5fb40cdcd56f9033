/*
 * Binds an account screen layout to an AccountViewModel. It reads eleven observable fields from
 * the view model, turns them into texts, text colours and visibilities, and routes nine click
 * targets back into the view model. Observable changes arrive through onFieldChange, which sets
 * one bit per field in mDirtyFlags, while setVariable and invalidateAll set wider bits.
 * executeBindings takes and clears those bits under the object lock and refreshes only the views
 * whose masks match. The click listeners are IndexClickListener instances built with this binding
 * and a position number, and select switches on that number to call the navigator or launch a
 * coroutine in the view model's scope.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.ui.base.BaseView;
import app.ui.selection.IndexClickListener;
import account.compose.AccountView;
import account.compose.BirthdayClickedContinuation;
import account.compose.DeleteAccount;
import account.compose.SendPasswordResetJob;
import account.compose.SignOutClickedContinuation;
import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements IndexCallback so that one select method serves all nine click listeners. The
 * superclass constructor receives the button, the frame at slot 31 and the toolbar from the
 * bindings array.
 */
public final class AccountDeleteBinding extends AccountBinding implements IndexClickListener.IndexCallback {

    /**
     * Maps the ids of the toolbar, the bottom layout and the frame layout to slots 29 to 31 of the
     * bindings array, so mapBindings finds those three views by id. The other slots are filled
     * from the views tagged in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 through 0x400 stand for the eleven observables in the order of their local ids 0 to
     * 10. Bit 0x800 marks a new view model and 0x1000 marks a full rebind. Starting at -1 sets
     * every bit, so hasPendingBindings is true from construction.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout containerFrame;
    public final RoundedImageView profilePhoto;
    public final View separatorView1;
    public final View separatorView2;
    public final LinearLayout resetRow;
    public final View separatorView;
    public final LinearLayout resetPasswordRow;
    public final LinearLayout logoutRow;
    public final TextView signOutText;
    public final CardView confirmCard;
    public final IconTextView closeIcon;
    public final TextView noticeHeaderText;
    public final ImageView iconImage;
    public final TextView notice1Text;
    public final TextView notice2Text;
    public final TextView notice3Text;
    public final TextView notice4Text;
    public final TextView notice5Text;
    public final TextView notice6Text;
    public final FrameLayout actionFrame;
    public final ProgressBar progressBar;
    public final TextView welcomeText;
    public final LinearLayout retryRow;
    public final TextView emailText;
    public final LinearLayout deleteRow;
    public final TextView passwordText;
    public final LinearLayout cancelRow;
    public final View separatorView0;
    /**
     * These nine listeners are final and are created once in the constructor. executeBindings
     * attaches them only when the full-rebind bit 0x1000 is set.
     */
    public final IndexClickListener mCallback;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback7;
    public final IndexClickListener mCallback3;
    public final IndexClickListener mCallback0;
    public final IndexClickListener mCallback4;
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback5;
    public final IndexClickListener mCallback6;

    static {
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.linear_layout_bottom_portion, 30);
        sViewsWithIds.put(R.id.frame_layout_adview, 31);
    }

    /**
     * mapBindings walks the root and fills an array of 32 slots, which covers index 31, the
     * highest index read below.
     */
    public AccountDeleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the layout places at that index. If the layout moves a
     * view to another index, these casts throw ClassCastException.
     */
    private AccountDeleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[26]
            , (FrameLayout) bindings[31]
            , (Toolbar) bindings[29]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the view.
        this.button.setTag(null);
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        this.profilePhoto = (RoundedImageView) bindings[1];
        this.profilePhoto.setTag(null);
        this.separatorView1 = (View) bindings[10];
        this.separatorView1.setTag(null);
        this.separatorView2 = (View) bindings[11];
        this.separatorView2.setTag(null);
        this.resetRow = (LinearLayout) bindings[12];
        this.resetRow.setTag(null);
        this.separatorView = (View) bindings[13];
        this.separatorView.setTag(null);
        this.resetPasswordRow = (LinearLayout) bindings[14];
        this.resetPasswordRow.setTag(null);
        this.logoutRow = (LinearLayout) bindings[15];
        this.logoutRow.setTag(null);
        this.signOutText = (TextView) bindings[16];
        this.signOutText.setTag(null);
        this.confirmCard = (CardView) bindings[17];
        this.confirmCard.setTag(null);
        this.closeIcon = (IconTextView) bindings[18];
        this.closeIcon.setTag(null);
        this.noticeHeaderText = (TextView) bindings[19];
        this.noticeHeaderText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.notice1Text = (TextView) bindings[20];
        this.notice1Text.setTag(null);
        this.notice2Text = (TextView) bindings[21];
        this.notice2Text.setTag(null);
        this.notice3Text = (TextView) bindings[22];
        this.notice3Text.setTag(null);
        this.notice4Text = (TextView) bindings[23];
        this.notice4Text.setTag(null);
        this.notice5Text = (TextView) bindings[24];
        this.notice5Text.setTag(null);
        this.notice6Text = (TextView) bindings[25];
        this.notice6Text.setTag(null);
        this.actionFrame = (FrameLayout) bindings[27];
        this.actionFrame.setTag(null);
        this.progressBar = (ProgressBar) bindings[28];
        this.progressBar.setTag(null);
        this.welcomeText = (TextView) bindings[3];
        this.welcomeText.setTag(null);
        this.retryRow = (LinearLayout) bindings[4];
        this.retryRow.setTag(null);
        this.emailText = (TextView) bindings[5];
        this.emailText.setTag(null);
        this.deleteRow = (LinearLayout) bindings[6];
        this.deleteRow.setTag(null);
        this.passwordText = (TextView) bindings[7];
        this.passwordText.setTag(null);
        this.cancelRow = (LinearLayout) bindings[8];
        this.cancelRow.setTag(null);
        this.separatorView0 = (View) bindings[9];
        this.separatorView0.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the binding be found later
        // from the root view alone.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback = new IndexClickListener(this, 6);
        // Each listener carries this binding as its callback plus the position that select
        // handles. For example, mCallback7 goes on button with position 9, the delete case, and
        // mCallback0 goes on cancelRow with position 3, the onCancel case.
        mCallback2 = new IndexClickListener(this, 2);
        mCallback7 = new IndexClickListener(this, 9);
        mCallback3 = new IndexClickListener(this, 7);
        mCallback0 = new IndexClickListener(this, 3);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback1 = new IndexClickListener(this, 8);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback6 = new IndexClickListener(this, 1);
        // Schedules the first pass with the full-rebind bit set, so that pass reads every
        // observable and attaches every listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed. 0x1000 alone is enough because every block
            // mask in executeBindings contains it, so every block runs.
            mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations close together lead to one pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsConfirming((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNameTextColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPin((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsProcessing((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelDateOfBirth((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelProfilePhotoUrl((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelIsEmailPasswordLogin((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelDateOfBirthTextColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties of the observable changed
    private boolean onChangeViewModelIsConfirming(ObservableBoolean ViewModelIsConfirming, int fieldId) {
        // Only a whole-object change marks bit 0x1. Any other property id returns false and leaves
        // the views as they are. The ten handlers below follow the same pattern with bits 0x2
        // through 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameTextColor(ObservableInt ViewModelNameTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the confirmation header text, which is rebuilt from the pin.
     */
    private boolean onChangeViewModelPin(androidx.databinding.ObservableField ViewModelPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(ObservableBoolean ViewModelIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirth(androidx.databinding.ObservableField ViewModelDateOfBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives two views at once: the photo and the placeholder icon.
     */
    private boolean onChangeViewModelProfilePhotoUrl(androidx.databinding.ObservableField ViewModelProfilePhotoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the visibility of six views at once.
     */
    private boolean onChangeViewModelIsEmailPasswordLogin(ObservableBoolean ViewModelIsEmailPasswordLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirthTextColor(ObservableInt ViewModelDateOfBirthTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.mViewModel = (AccountViewModel) variable;
            synchronized(this) {
                // Bit 0x800 is in every block mask. A new view model therefore makes every
                // observable be read again and re-registered from the new object.
                mDirtyFlags |= 0x800L;
            }
            // notifyPropertyChanged tells observers of this binding's own properties that the view
            // model was swapped, and requestRebind then schedules the pass.
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from a change that arrived after the last pass
            // began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. When it is null, every observable stays null and its
        // registration is dropped. The views then get default values: false visibilities become
        // GONE (VISIBLE for actionFrame), colours become 0 and strings become null.
        AccountViewModel viewModel = mViewModel;
        int viewModelIsConfirmingVisibility = 0;
        int viewModelIsLoadingVisibility = 0;
        int viewModelIsProcessingVisibility = 0;
        int profilePhotoUrlEmptyVisibility = 0;
        int viewModelIsEmailPasswordLoginVisibility = 0;
        String viewModelEmailGet = null;
        int profilePhotoUrlPresentVisibility = 0;
        String noticeHeader = null;
        String viewModelProfilePhotoUrlGet = null;
        int viewModelDateOfBirthTextColorGet = 0;
        String viewModelDateOfBirthGet = null;
        int viewModelNameTextColorGet = 0;
        String viewModelNameGet = null;

        // All reads are skipped when no data bit is set. Each block mask combines 0x1000, 0x800
        // and the observable's own bit, for example 0x1801 for isConfirming (0x1000 | 0x800 |
        // 0x1).
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                    ObservableBoolean viewModelIsConfirming = null;
                    if (viewModel != null) {
                        // read viewModel.isConfirming
                        viewModelIsConfirming = viewModel.isConfirming;
                    }
                    // updateRegistration ties local id 0 to this observable, so its later changes
                    // come back through onFieldChange with that id. Passing null removes the
                    // earlier registration.
                    updateRegistration(0, viewModelIsConfirming);
                    boolean viewModelIsConfirmingGet = false;
                    if (viewModelIsConfirming != null) {
                        // read viewModel.isConfirming.get()
                        viewModelIsConfirmingGet = viewModelIsConfirming.get();
                    }
                    dirtyFlags |= viewModelIsConfirmingGet ? 0x40000L : 0x20000L;

                    // read viewModel.isConfirming.get() ? View.VISIBLE : View.GONE
                    viewModelIsConfirmingVisibility = viewModelIsConfirmingGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                    ObservableInt viewModelNameTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.nameTextColor
                        viewModelNameTextColor = viewModel.nameTextColor;
                    }
                    // Local id 1 watches the name colour, which is applied to emailText further
                    // down.
                    updateRegistration(1, viewModelNameTextColor);

                    if (viewModelNameTextColor != null) {
                        // read viewModel.nameTextColor.get()
                        viewModelNameTextColorGet = viewModelNameTextColor.get();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.databinding.ObservableField viewModelPin = null;
                    if (viewModel != null) {
                        // read viewModel.pin
                        viewModelPin = viewModel.pin;
                    }
                    // The pin is registered under local id 2 even though it is only used inside
                    // the formatted header.
                    updateRegistration(2, viewModelPin);

                    // read viewModel.pin.get()
                    String viewModelPinGet = viewModelPin != null ? (String) viewModelPin.get() : null;

                    // String.format fills the header resource with the pin value, and a null pin
                    // is passed on unchanged. The resources come from the header view itself, so
                    // no extra context is needed.
                    noticeHeader = String.format(this.noticeHeaderText.getResources().getString(R.string.account_delete_notice_header), viewModelPinGet);
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                    ObservableBoolean viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // isLoading true shows progressBar and false hides it with GONE.
                    updateRegistration(3, viewModelIsLoading);
                    boolean viewModelIsLoadingGet = false;
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    dirtyFlags |= viewModelIsLoadingGet ? 0x400000L : 0x200000L;

                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingVisibility = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }

            // This flag is inverted: isProcessing true hides actionFrame with GONE, and false
            // shows it.
            if ((dirtyFlags & 0x1810L) != 0) {
                    ObservableBoolean viewModelIsProcessing = null;
                    if (viewModel != null) {
                        // read viewModel.isProcessing
                        viewModelIsProcessing = viewModel.isProcessing;
                    }
                    updateRegistration(4, viewModelIsProcessing);
                    boolean viewModelIsProcessingGet = false;
                    if (viewModelIsProcessing != null) {
                        // read viewModel.isProcessing.get()
                        viewModelIsProcessingGet = viewModelIsProcessing.get();
                    }
                    dirtyFlags |= viewModelIsProcessingGet ? 0x4000L : 0x2000L;

                    // read viewModel.isProcessing.get() ? View.GONE : View.VISIBLE
                    viewModelIsProcessingVisibility = viewModelIsProcessingGet ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                    androidx.databinding.ObservableField viewModelDateOfBirth = null;
                    if (viewModel != null) {
                        // read viewModel.dateOfBirth
                        viewModelDateOfBirth = viewModel.dateOfBirth;
                    }
                    // The date of birth is read as a String cast from the field's raw value. A
                    // value of any other type would throw ClassCastException here.
                    updateRegistration(5, viewModelDateOfBirth);

                    if (viewModelDateOfBirth != null) {
                        // read viewModel.dateOfBirth.get()
                        viewModelDateOfBirthGet = (String) viewModelDateOfBirth.get();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                    androidx.databinding.ObservableField viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = (String) viewModelName.get();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.databinding.ObservableField viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(7, viewModelEmail);

                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = (String) viewModelEmail.get();
                    }
            }

            // One emptiness test drives two views. A null or "" URL makes iconImage VISIBLE and
            // profilePhoto GONE, and any non-empty URL does the reverse.
            if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.databinding.ObservableField viewModelProfilePhotoUrl = null;
                    if (viewModel != null) {
                        // read viewModel.profilePhotoUrl
                        viewModelProfilePhotoUrl = viewModel.profilePhotoUrl;
                    }
                    updateRegistration(8, viewModelProfilePhotoUrl);

                    if (viewModelProfilePhotoUrl != null) {
                        // read viewModel.profilePhotoUrl.get()
                        viewModelProfilePhotoUrlGet = (String) viewModelProfilePhotoUrl.get();
                    }

                    // read android.text.TextUtils.isEmpty(viewModel.profilePhotoUrl.get())
                    boolean viewModelProfilePhotoUrlTextUtilsIsEmptyViewModelProfilePhotoUrlGet = TextUtils.isEmpty(viewModelProfilePhotoUrlGet);
                    dirtyFlags |= viewModelProfilePhotoUrlTextUtilsIsEmptyViewModelProfilePhotoUrlGet ? 0x10000L : 0x8000L;

                    // read android.text.TextUtils.isEmpty(viewModel.profilePhotoUrl.get()) ? View.VISIBLE : View.GONE
                    profilePhotoUrlEmptyVisibility = viewModelProfilePhotoUrlTextUtilsIsEmptyViewModelProfilePhotoUrlGet ? View.VISIBLE : View.GONE;
                    // Deriving the second visibility from the negation keeps the two exclusive, so
                    // exactly one of profilePhoto and iconImage is shown.
                    boolean viewModelProfilePhotoUrlPresent = !viewModelProfilePhotoUrlTextUtilsIsEmptyViewModelProfilePhotoUrlGet;
                    dirtyFlags |= viewModelProfilePhotoUrlPresent ? 0x1000000L : 0x800000L;

                    // read !android.text.TextUtils.isEmpty(viewModel.profilePhotoUrl.get()) ? View.VISIBLE : View.GONE
                    profilePhotoUrlPresentVisibility = viewModelProfilePhotoUrlPresent ? View.VISIBLE : View.GONE;
            }

            // Mask 0x1a00 is 0x1000 | 0x800 | 0x200, so this block runs on a full rebind, on a new
            // view model, or when isEmailPasswordLogin changes.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    ObservableBoolean viewModelIsEmailPasswordLogin = null;
                    if (viewModel != null) {
                        // read viewModel.isEmailPasswordLogin
                        viewModelIsEmailPasswordLogin = viewModel.isEmailPasswordLogin;
                    }
                    updateRegistration(9, viewModelIsEmailPasswordLogin);
                    boolean viewModelIsEmailPasswordLoginGet = false;
                    if (viewModelIsEmailPasswordLogin != null) {
                        // read viewModel.isEmailPasswordLogin.get()
                        viewModelIsEmailPasswordLoginGet = viewModelIsEmailPasswordLogin.get();
                    }
                    dirtyFlags |= viewModelIsEmailPasswordLoginGet ? 0x100000L : 0x80000L;

                    // read viewModel.isEmailPasswordLogin.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmailPasswordLoginVisibility = viewModelIsEmailPasswordLoginGet ? View.VISIBLE : View.GONE;
            }

            // Mask 0x1c00 is 0x1000 | 0x800 | 0x400, the date-of-birth colour bit.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    ObservableInt viewModelDateOfBirthTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.dateOfBirthTextColor
                        viewModelDateOfBirthTextColor = viewModel.dateOfBirthTextColor;
                    }
                    updateRegistration(10, viewModelDateOfBirthTextColor);

                    if (viewModelDateOfBirthTextColor != null) {
                        // read viewModel.dateOfBirthTextColor.get()
                        viewModelDateOfBirthTextColorGet = viewModelDateOfBirthTextColor.get();
                    }
            }
        }
        // Listeners and notice texts depend on no observable, so they are set only on a full
        // rebind, not on every field change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.button.setOnClickListener(mCallback7);
            this.resetRow.setOnClickListener(mCallback4);
            this.resetPasswordRow.setOnClickListener(mCallback5);
            this.logoutRow.setOnClickListener(mCallback);
            this.signOutText.setOnClickListener(mCallback3);
            this.closeIcon.setOnClickListener(mCallback1);
                    // Each notice point shows a bullet and a space before its resource text. The
                    // six lines differ only in view and string id.
                    TextViewBindingAdapter.setText(this.notice1Text, "\u2022 " + this.notice1Text.getResources().getString(R.string.account_delete_notice_point_1));
                    TextViewBindingAdapter.setText(this.notice2Text, "\u2022 " + this.notice2Text.getResources().getString(R.string.account_delete_notice_point_2));
                    TextViewBindingAdapter.setText(this.notice3Text, "\u2022 " + this.notice3Text.getResources().getString(R.string.account_delete_notice_point_3));
                    TextViewBindingAdapter.setText(this.notice4Text, "\u2022 " + this.notice4Text.getResources().getString(R.string.account_delete_notice_point_4));
                    TextViewBindingAdapter.setText(this.notice5Text, "\u2022 " + this.notice5Text.getResources().getString(R.string.account_delete_notice_point_5));
                    TextViewBindingAdapter.setText(this.notice6Text, "\u2022 " + this.notice6Text.getResources().getString(R.string.account_delete_notice_point_6));
            this.retryRow.setOnClickListener(mCallback6);
            this.deleteRow.setOnClickListener(mCallback2);
            this.cancelRow.setOnClickListener(mCallback0);
        }
        // The URL goes to loadRoundedImage even when it is empty. This happens after
        // profilePhoto's visibility has been set from the same value.
        if ((dirtyFlags & 0x1900L) != 0) {
            this.profilePhoto.setVisibility(profilePhotoUrlPresentVisibility);
                    BindingAdapters.loadRoundedImage(this.profilePhoto, viewModelProfilePhotoUrlGet);
            this.iconImage.setVisibility(profilePhotoUrlEmptyVisibility);
        }
        // When the email-and-password flag is false, the two reset rows and four separators are
        // hidden together, all set from the same computed value.
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.separatorView1.setVisibility(viewModelIsEmailPasswordLoginVisibility);
            this.separatorView2.setVisibility(viewModelIsEmailPasswordLoginVisibility);
            this.resetRow.setVisibility(viewModelIsEmailPasswordLoginVisibility);
            this.separatorView.setVisibility(viewModelIsEmailPasswordLoginVisibility);
            this.resetPasswordRow.setVisibility(viewModelIsEmailPasswordLoginVisibility);
            this.separatorView0.setVisibility(viewModelIsEmailPasswordLoginVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // confirmCard shows only while isConfirming is true. Closing it goes through select
            // position 8, which sets the flag back to false.
            this.confirmCard.setVisibility(viewModelIsConfirmingVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                    // The header text is rewritten whenever the pin changes, using the string
                    // built in the read phase.
                    TextViewBindingAdapter.setText(this.noticeHeaderText, noticeHeader);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.actionFrame.setVisibility(viewModelIsProcessingVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // welcomeText receives the view model's email value.
            TextViewBindingAdapter.setText(this.welcomeText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // emailText receives the name value here, and its colour comes from the name colour
            // just below.
            TextViewBindingAdapter.setText(this.emailText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.emailText.setTextColor(viewModelNameTextColorGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // passwordText receives the date-of-birth value, and its colour comes from the
            // date-of-birth colour below.
            TextViewBindingAdapter.setText(this.passwordText, viewModelDateOfBirthGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.passwordText.setTextColor(viewModelDateOfBirthTextColorGet);
        }
    }
    // callback impls
    @Override
    public final void select(int position) {
        // Each case reads mViewModel at click time and does nothing while it is null, so a click
        // before setVariable has no effect. Positions outside 1 to 9 fall to default and are
        // ignored.
        switch(position) {
            case 1:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The edit-name dialog opens only when the navigator is set.
                    AccountView viewModelView = viewModel.navigator;
                    if (viewModelView != null) {
                        // Passes the profile's name to the dialog, or "" when that name is null or
                        // empty. The name is read again through viewModel.userProfile for the
                        // dialog.
                        UserProfile userProfile = viewModel.userProfile;
                        String name;
                        if (!TextUtils.isEmpty(userProfile.getName())) {
                            name = viewModel.userProfile.getName();
                        } else {
                            name = "";
                        }
                        viewModelView.showEditNameDialog(name);
                    }
                }
                break;
            }
            case 2:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The continuation object is the coroutine body. launch with
                    // EmptyCoroutineContext and CoroutineStart.DEFAULT starts it in
                    // viewModelScope, so it is cancelled when the view model is cleared.
                    BirthdayClickedContinuation action = new BirthdayClickedContinuation(viewModel, null);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                }
                break;
            }
            case 3:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.navigator != null
                    boolean viewModelViewJavaLangObjectNull = (viewModel.navigator) != (null);
                    if (viewModelViewJavaLangObjectNull) {
                        viewModel.navigator.onCancel();
                    }
                }
                break;
            }
            case 4:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.navigator != null
                    boolean viewModelViewJavaLangObjectNull = (viewModel.navigator) != (null);
                    if (viewModelViewJavaLangObjectNull) {
                        // onReset is only reachable through resetRow, which is hidden when
                        // isEmailPasswordLogin is false.
                        viewModel.navigator.onReset();
                    }
                }
                break;
            }
            case 5:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.userProfile.getEmail()
                    String userProfileGetEmail = viewModel.userProfile.getEmail();
                    // a valid e-mail address is non-empty and matches the standard pattern
                    boolean validateEmailUserProfileEmail = !TextUtils.isEmpty(userProfileGetEmail)
                            && Patterns.EMAIL_ADDRESS.matcher(userProfileGetEmail).matches();
                    if (!validateEmailUserProfileEmail) {
                        BaseView alertView = viewModel.navigator;
                        if (alertView != null) {
                            alertView.showAlert(viewModel.getString(R.string.auth_reset_password_invalid_email_title), viewModel.getString(R.string.auth_reset_password_invalid_email_description), null);
                        }
                    }
                    else {
                        BaseView loadingView = viewModel.navigator;
                        if (loadingView != null) {
                            // showLoading is called before launch, so the loading state is visible
                            // before the reset job starts. The job receives the address that was
                            // just validated.
                            loadingView.showLoading();
                        }
                        SendPasswordResetJob action = new SendPasswordResetJob(viewModel, userProfileGetEmail, null);
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                    }
                }
                break;
            }
            case 6:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.navigator != null
                    boolean viewModelViewJavaLangObjectNull = (viewModel.navigator) != (null);
                    if (viewModelViewJavaLangObjectNull) {
                        // Logout only calls the navigator, while signOutText at position 7
                        // launches a coroutine instead.
                        viewModel.navigator.onLogout();
                    }
                }
                break;
            }
            case 7:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Unlike the navigator cases, this launch needs only a non-null view model,
                    // not a navigator.
                    SignOutClickedContinuation action = new SignOutClickedContinuation(viewModel, null);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                }
                break;
            }
            case 8:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Setting isConfirming to false notifies its registration under local id 0,
                    // and the next pass hides confirmCard.
                    viewModel.isConfirming.set(false);
                }
                break;
            }
            case 9:
            {
                // viewModel
                AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The pin sent for deletion is the plain confirmationPin field read at click
                    // time, not the observable pin shown in the header.
                    String confirmationPin = viewModel.confirmationPin;
                    DeleteAccount action = new DeleteAccount(viewModel, confirmationPin, null);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                }
                break;
            }
            default:
                // Unknown positions are ignored silently.
                break;
        }
    }
}
