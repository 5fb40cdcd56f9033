/*
 * Keeps the change-password form and a ChangePasswordViewModel in step in both directions.
 * View-model fields reach the views through executeBindings, which reads and clears the dirty mask
 * under the lock. For each set bit it re-registers the observable it reads, so onFieldChange marks
 * that bit again when the field changes. Edits flow back through the three inverse listeners,
 * which the text watchers call. Taps on the icon and the submit button reach select through
 * IndexClickListener with source ids 1 and 2.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.changepassword.ChangePasswordViewModel;

import app.ui.selection.IndexClickListener;
import changepassword.update.ChangePasswordResultCoroutineKt;
import changepassword.update.ChangePasswordUpdateCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Binds the change-password form (activity_change_password). The three password inputs are two-way
 * bound to oldPassword, newPassword and confirmPassword and show the matching *Error texts; the
 * current-password input is hidden when resetting with an emailed pin. Local field ids: 0
 * descriptionText, 1 isResetPassword, 2 oldPassword, 3 newPassword, 4 confirmPassword, 5 to 7 the
 * three errors, 8 isLoading; dirty bit n is field n, 0x200 view model replaced, 0x400 full rebind.
 */
public final class ActivityChangePasswordBinding extends ChangePasswordBinding implements IndexClickListener.IndexCallback {

    /**
     * Only the toolbar is found by id, in slot 8; the other views come from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextView descriptionText;
    /**
     * Source id 1, attached to the icon view; select answers it by opening the format info dialog.
     */
    public final IndexClickListener mCallback1;
    /**
     * Source id 2, attached to the submit button; select answers it by starting the password
     * change.
     */
    public final IndexClickListener mCallback2;
    /**
     * Every bit stays set until the constructor's invalidateAll leaves only the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    // Write the edited texts back into the view model.
    public final InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChangePasswordViewModel viewModel = ActivityChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                // With no view model the edit is dropped. Setting the field raises bit 0x4 through
                // onFieldChange, and the next rebind writes the same text back. The adapter's
                // setText leaves the view alone when the text already matches, so the round trip
                // stops there.
                viewModel.getOldPassword().set(TextViewBindingAdapter.getTextString(currentPasswordInput));
            }
        }
    };
    public final InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChangePasswordViewModel viewModel = ActivityChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.getNewPassword().set(TextViewBindingAdapter.getTextString(newPasswordInput));
            }
        }
    };
    public final InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ChangePasswordViewModel viewModel = ActivityChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.getConfirmPassword().set(TextViewBindingAdapter.getTextString(confirmPasswordInput));
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from the layout: 2 to 4 are the three inputs, 5 the icon, 6 the submit button, 7
        // the progress frame and 8 the toolbar. The base class keeps these views.
        super(bindingComponent, root, (Button) bindings[6], (FrameLayout) bindings[7], (IconTextView) bindings[5],
                (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4],
                (Toolbar) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        this.currentPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.iconView.setTag(null);
        this.submitButton.setTag(null);
        this.progressFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callbacks only reach views during a full rebind, when executeBindings attaches them.
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone is enough, because every block in executeBindings tests it through
            // modelBits.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            this.viewModel = (ChangePasswordViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole value (field id 0) marks the field dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 8) {
            return false;
        }
        synchronized (this) {
            // For example, the confirm error (local id 7) sets 1 << 7 = 0x80. That reruns only the
            // confirm-error block, unless the model or full-rebind bit is also set.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = this.viewModel;
        // 0x200 (view model replaced) plus 0x400 (full rebind); either one refreshes every block.
        long modelBits = 0x600L;
        if ((dirtyFlags & (0x1L | modelBits)) != 0) {
            TextViewBindingAdapter.setText(descriptionText, text(0, viewModel == null ? null : viewModel.getDescriptionText()));
        }
        if ((dirtyFlags & (0x2L | modelBits)) != 0) {
            ObservableBoolean reset = viewModel == null ? null : viewModel.isResetPassword();
            updateRegistration(1, reset);
            // Without a view model or flag, the current-password input stays visible.
            currentPasswordInput.setVisibility(reset != null && reset.get() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & (0x4L | modelBits)) != 0) {
            TextViewBindingAdapter.setText(currentPasswordInput, text(2, viewModel == null ? null : viewModel.getOldPassword()));
        }
        if ((dirtyFlags & (0x8L | modelBits)) != 0) {
            TextViewBindingAdapter.setText(newPasswordInput, text(3, viewModel == null ? null : viewModel.getNewPassword()));
        }
        if ((dirtyFlags & (0x10L | modelBits)) != 0) {
            TextViewBindingAdapter.setText(confirmPasswordInput, text(4, viewModel == null ? null : viewModel.getConfirmPassword()));
        }
        if ((dirtyFlags & (0x20L | modelBits)) != 0) {
            // The error is read again on each rebind. error() turns null and "" into null, so the
            // input shows no error.
            currentPasswordInput.setError(error(text(5, viewModel == null ? null : viewModel.getOldPasswordError())));
        }
        if ((dirtyFlags & (0x40L | modelBits)) != 0) {
            newPasswordInput.setError(error(text(6, viewModel == null ? null : viewModel.getNewPasswordError())));
        }
        if ((dirtyFlags & (0x80L | modelBits)) != 0) {
            confirmPasswordInput.setError(error(text(7, viewModel == null ? null : viewModel.getConfirmPasswordError())));
        }
        if ((dirtyFlags & (0x100L | modelBits)) != 0) {
            ObservableBoolean loading = viewModel == null ? null : viewModel.isLoading;
            updateRegistration(8, loading);
            // With no view model the progress frame is hidden.
            progressFrame.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        // Click listeners and text watchers are set only on a full rebind, which the constructor's
        // invalidateAll requests. Field changes alone never attach them again.
        if ((dirtyFlags & 0x400L) != 0) {
            iconView.setOnClickListener(mCallback1);
            submitButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(currentPasswordInput, null, null, null, currentPasswordListener);
            TextViewBindingAdapter.setTextWatcher(newPasswordInput, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, null, null, null, confirmPasswordListener);
        }
    }

    // Registers the field under its local id and returns its current text.
    private String text(int localFieldId, ObservableField<String> field) {
        // Registering first means a null field drops the old listener, and a new field will report
        // to onFieldChange under this id.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    // An empty error text clears the error instead of showing an empty one.
    private static String error(String text) {
        // TextUtils.isEmpty is true for null as well.
        return TextUtils.isEmpty(text) ? null : text;
    }

    @Override
    public void select(int sourceId) {
        // Taps before a view model is set do nothing.
        final ChangePasswordViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Any source id other than 1 falls through to the submit path.
        if (sourceId == 1) {
            if (viewModel.navigator != null) {
                viewModel.navigator.showFormatInfoDialog();
            }
            return;
        }
        // A pin reset updates the password of the emailed account; otherwise the signed-in
        // account's password is changed from the old one.
        final boolean reset = viewModel.isResetPassword().get();
        // The flag is read at tap time, not at bind time. The job runs in the view model's scope,
        // so it is cancelled with the view model rather than with the view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> reset
                        ? ChangePasswordUpdateCoroutineKt.updatePassword(viewModel, continuation)
                        : ChangePasswordResultCoroutineKt.submitNewPassword(viewModel, continuation));
    }
}
