/*
 * Ties the referral code form to an ObdaTorViewModel in both directions. executeBindings reads and
 * clears the dirty mask under the lock, shows the current code and registers that field as local
 * id 0. A later change to the code sets 0x1 through onFieldChange and asks for a rebind. Typed
 * text returns through the inverse listener, and a tap on the done button goes through select.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorViewModel;

import app.ui.selection.IndexClickListener;

/**
 * Binds the referral code form (activity_referral_form): the code input, two-way bound to
 * referralCode, and the done button, which applies the code. Dirty bits: 0x1 referralCode
 * changed, 0x2 view model replaced, 0x4 full rebind.
 */
public final class ActivityObdaTorBinding extends ViewDataBinding implements IndexClickListener.IndexCallback {

    public final LinearLayout mboundView0;
    public final EditText referralCodeEditText;
    public final Button doneButton;
    /**
     * Source id 1; it is the only callback, attached to the done button.
     */
    public final IndexClickListener mCallback1;
    public ObdaTorViewModel viewModel;
    public long mDirtyFlags = -1L;

    // Writes the edited code back into the view model.
    public final InverseBindingListener referralCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            ObdaTorViewModel viewModel = ActivityObdaTorBinding.this.viewModel;
            if (viewModel != null) {
                // With no view model the typed text is dropped. Setting the field raises 0x1 and
                // rebinds the same text, which the adapter's setText leaves alone when unchanged.
                viewModel.getReferralCode().set(TextViewBindingAdapter.getTextString(referralCodeEditText));
            }
        }
    };

    public ActivityObdaTorBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found from binding tags, since no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityObdaTorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the referral code.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.referralCodeEditText = (EditText) bindings[1];
        this.referralCodeEditText.setTag(null);
        this.doneButton = (Button) bindings[2];
        this.doneButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            this.viewModel = (ObdaTorViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local or field id is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObdaTorViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so a code change, a new view model or a full rebind each
        // refresh the text. With no view model the input gets null text.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> code = viewModel == null ? null : viewModel.getReferralCode();
            updateRegistration(0, code);
            TextViewBindingAdapter.setText(referralCodeEditText, code == null ? null : code.get());
        }
        // The click listener and text watcher are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            doneButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(referralCodeEditText, null, null, null, referralCodeListener);
        }
    }

    @Override
    public void select(int sourceId) {
        ObdaTorViewModel viewModel = this.viewModel;
        // The source id is not checked, since only callback 1 exists; with no view model the tap
        // does nothing.
        if (viewModel != null) {
            viewModel.onDoneClicked();
        }
    }
}
