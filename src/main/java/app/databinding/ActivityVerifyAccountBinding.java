/*
 * Keeps the verification screen in step with its view model through a dirty-bit mask. Field
 * changes, a new view model and full invalidation each set bits. executeBindings reads and clears
 * the mask under the object's lock, then rewrites only the views whose bits are set. Text typed
 * into the pin field goes back through pinFieldListener into the view model's subtitle, and a
 * button tap comes back through select to start verification. The constructor maps the views
 * before touching any of them, and its closing invalidateAll queues the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.poovam.pinedittextfield.SquarePinField;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.verifyaccount.VerifyAccountViewModel;

import app.ui.selection.IndexClickListener;
import app.verifyaccount.VerifyButtonActionKt;

/**
 * Binds the account verification screen (activity_verify_account): the instructions and the resend
 * countdown come from the view model, the pin field is two-way bound to subtitle (the entered
 * code); the button has the code checked. Local field ids: 0 instructions, 1 subtitle, 2
 * countdownText; dirty bit n is field n, 0x8 view model replaced, 0x10 full rebind.
 */
public final class ActivityVerifyAccountBinding extends VerifyAccountBaseBinding implements IndexClickListener.IndexCallback {

    /**
     * Holds the two views that have ids but no bound expressions (toolbar and ad frame) and
     * assigns them slots 6 and 7, so mapBindings can find them by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextView countdownText;
    public final IndexClickListener mCallback1;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10. It is
     * read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    // Writes the entered code back into the view model.
    public final InverseBindingListener pinFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view model when the text changes, so a view model set later receives the
            // text; while none is set, typed text is dropped.
            VerifyAccountViewModel viewModel = ActivityVerifyAccountBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.getSubtitle().set(TextViewBindingAdapter.getTextString(pinField));
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.frame_layout_adview, 7);
    }

    public ActivityVerifyAccountBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: slots 0 to 5 for the bound views, plus the id-only views at 6 and
        // 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityVerifyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5], (FrameLayout) bindings[7], (SquarePinField) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2], (Toolbar) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings located these views through their layout tags; clearing the tags leaves them
        // free for other use.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.pinField.setTag(null);
        this.countdownText = (TextView) bindings[4];
        this.countdownText.setTag(null);
        this.button.setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // The source id 1 comes back to select, which has only one click source and ignores it.
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because every mask in executeBindings
            // includes 0x10, so this one bit drives every branch.
            mDirtyFlags = 0x10L;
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
            this.viewModel = (VerifyAccountViewModel) variable;
            synchronized (this) {
                // 0x8 is in the masks of all three text branches, so a new view model rewrites
                // every text and re-registers its fields. It is not in the listener branch, so the
                // listeners are not attached again.
                mDirtyFlags |= 0x8L;
            }
            // 1 is the variable id of viewModel, the same id setVariable accepts.
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set. Other property ids
        // and local ids outside 0 to 2 return false, and no rebind is scheduled for them.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Example: a change to countdownText (local id 2) sets 1<<2 = 0x4. Only the 0x1c mask
            // matches that bit, so only countdownText is rewritten.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so bits set while the views are being
            // updated schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyAccountViewModel viewModel = this.viewModel;
        // 0x19 is the instructions bit 0x1, plus the view-model bit 0x8, plus the full-rebind bit
        // 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(titleView, text(0, viewModel == null ? null : viewModel.getInstructions()));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Writing the subtitle back into pinField after the user types does not loop back
            // through the text watcher, because TextViewBindingAdapter.setText skips text that is
            // already equal.
            TextViewBindingAdapter.setText(pinField, text(1, viewModel == null ? null : viewModel.getSubtitle()));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(countdownText, text(2, viewModel == null ? null : viewModel.getCountdownText()));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            button.setOnClickListener(mCallback1);
            // Both listeners read this.viewModel when an event happens, so replacing the view
            // model does not require attaching them again.
            TextViewBindingAdapter.setTextWatcher(pinField, null, null, null, pinFieldListener);
        }
    }

    private String text(int localFieldId, ObservableField<String> field) {
        // Registers the observable under this local id and replaces any earlier one, so its later
        // changes reach onFieldChange. A null field clears the registration and gives the view
        // null text.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    public void select(int sourceId) {
        VerifyAccountViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Does nothing when no view model has been set.
            VerifyButtonActionKt.launchVerifyClicked(viewModel);
        }
    }
}
