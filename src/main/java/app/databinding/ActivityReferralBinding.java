/*
 * Fills the refer-a-friend screen from six observables on the view model and sends taps on four
 * views to its navigator through select. Field and view model changes set dirty bits. When any bit
 * is set, executeBindings re-reads and re-registers all six. Click listeners are attached only on
 * a full rebind. The copy and share taps pass along the code and message values current at tap
 * time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.referral.ReferralViewModel;

import app.ui.selection.IndexClickListener;

/**
 * Binds the refer-a-friend screen (activity_referral): title, message and code texts, the share
 * button (its label and enabled state from the view model), the copy icon, the terms and
 * learn-more links and the loading indicator. Local field ids: 0 titleText, 1 messageText, 2
 * codeText, 3 buttonText, 4 isShareEnabled, 5 isLoading; dirty bit n is field n, 0x40 view model
 * replaced, 0x80 full rebind.
 */
public final class ActivityReferralBinding extends ReferralBinding implements IndexClickListener.IndexCallback {

    public final LinearLayout mboundView0;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView codeText;
    public final Button shareButton;
    public final TextView tncText;
    public final TextView learnMoreText;
    public final ProgressBar progressBar;
    /**
     * Indices for select: 1 copy icon, 2 share button, 3 terms text, 4 learn-more text.
     */
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback3;
    public final IndexClickListener mCallback4;
    public long mDirtyFlags = -1L;

    public ActivityReferralBinding(DataBindingComponent bindingComponent, View root) {
        // 9 tagged views at indices 0 to 8; no included layouts and no views matched by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private ActivityReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the copy icon at index 4 belongs to the base class; the other views are fields
        // here.
        super(bindingComponent, root, (IconTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.codeText = (TextView) bindings[3];
        this.codeText.setTag(null);
        this.iconText.setTag(null);
        this.shareButton = (Button) bindings[5];
        this.shareButton.setTag(null);
        this.tncText = (TextView) bindings[6];
        this.tncText.setTag(null);
        this.learnMoreText = (TextView) bindings[7];
        this.learnMoreText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback4 = new IndexClickListener(this, 4);
        // Schedules the first pass, which fills the texts and attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xff in executeBindings includes 0x80, so this single bit rebinds everything.
            mDirtyFlags = 0x80L;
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
            this.viewModel = (ReferralViewModel) variable;
            synchronized (this) {
                // Marks the view model as replaced so the next pass reads and registers the new
                // one's fields.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 with field id 0 only; for example isShareEnabled changing arrives as id
        // 4 and sets 0x10.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps a change made during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        ReferralViewModel viewModel = this.viewModel;
        // 0xff covers all six field bits and both flags, so any change rewrites every text, the
        // button state and the loading bar.
        if ((dirtyFlags & 0xffL) != 0) {
            TextViewBindingAdapter.setText(titleText, text(0, viewModel == null ? null : viewModel.getTitleText()));
            TextViewBindingAdapter.setText(messageText, text(1, viewModel == null ? null : viewModel.getMessageText()));
            TextViewBindingAdapter.setText(codeText, text(2, viewModel == null ? null : viewModel.getCodeText()));
            // The button's label goes through the same text adapter, as Button is a TextView.
            TextViewBindingAdapter.setText(shareButton, text(3, viewModel == null ? null : viewModel.getButtonText()));
            // With no view model, flag returns false, so the share button stays disabled until a
            // view model with isShareEnabled true is set.
            shareButton.setEnabled(flag(4, viewModel == null ? null : viewModel.isShareEnabled()));
            // The loading bar shows only while isLoading is true; otherwise it is GONE.
            progressBar.setVisibility(flag(5, viewModel == null ? null : viewModel.isLoading()) ? View.VISIBLE : View.GONE);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            iconText.setOnClickListener(mCallback1);
            shareButton.setOnClickListener(mCallback2);
            tncText.setOnClickListener(mCallback3);
            learnMoreText.setOnClickListener(mCallback4);
        }
    }

    private boolean flag(int localFieldId, ObservableBoolean field) {
        // Registering routes later changes of this field to onFieldChange under the given id; a
        // null field drops the earlier registration.
        updateRegistration(localFieldId, field);
        return field != null && field.get();
    }

    private String text(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    public void select(int sourceId) {
        ReferralViewModel viewModel = this.viewModel;
        // Reads the view model at tap time; with no view model or no navigator the tap does
        // nothing.
        if (viewModel == null || viewModel.navigator == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // Copies the code observable's current value, read at tap time rather than from
                // the text view.
                viewModel.navigator.copyReferralCode(viewModel.getCodeText().get());
                break;
            case 2:
                // Shares the message observable's current value, not the code.
                viewModel.navigator.shareReferral(viewModel.getMessageText().get());
                break;
            case 3:
                viewModel.navigator.showTncDialog();
                break;
            case 4:
                viewModel.navigator.showLearnMoreDialog();
                break;
        }
    }
}
