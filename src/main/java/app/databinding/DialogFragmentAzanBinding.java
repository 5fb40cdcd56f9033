/*
 * Fills the four texts of the prayer-times dialog from ObservableField<String> values on the view
 * model. Each field has its own dirty bit, so a change to one field rewrites only its view.
 * Replacing the view model or invalidating everything rewrites all four. executeBindings registers
 * each field again as it reads it, so after a view-model swap the old fields no longer cause
 * updates. No listeners are attached; values only flow into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.azan.AzanViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Binds the prayer times dialog (dialog_fragment_azan): the chosen calculation method's name and
 * description and its two angles. The spinner and the ad frame are filled by the fragment. Local
 * field ids: 0 methodName, 1 methodDescription, 2 firstAngleText, 3 secondAngleText; dirty bit n
 * is field n, 0x10 view model replaced, 0x20 full rebind.
 */
public final class DialogFragmentAzanBinding extends AzanBinding {

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogFragmentAzanBinding(DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: the root at 0 and eight views at 1 to 8. There are no includes and no
        // id-only views, so both extra arguments are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private DialogFragmentAzanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (FrameLayout) bindings[8], (IconTextView) bindings[5],
                (IconTextView) bindings[6], (ImageView) bindings[2], (MaterialSpinner) bindings[7],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootView.setTag(null);
        this.imageView.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        this.iconTextPrimary.setTag(null);
        this.iconTextSecondary.setTag(null);
        this.spinner.setTag(null);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask in executeBindings, so this one bit makes the next pass
            // write all four texts.
            mDirtyFlags = 0x20L;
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
            this.viewModel = (AzanViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            // 1 is the variable id of viewModel; requestRebind then runs executeBindings with bit
            // 0x10 set.
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the four text fields. Any id outside that range, or any fieldId
        // other than 0, is ignored.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Example: firstAngleText (id 2) sets 0x4, which only the 0x34 mask matches, so only
            // iconTextPrimary is rewritten.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so bits set while the views are being
            // updated trigger a later pass.
            mDirtyFlags = 0;
        }
        AzanViewModel viewModel = this.viewModel;
        // 0x31 is the methodName bit 0x1, plus the view-model bit 0x10, plus the full-rebind bit
        // 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(textPrimary, text(0, viewModel == null ? null : viewModel.getMethodName()));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(textSecondary, text(1, viewModel == null ? null : viewModel.getMethodDescription()));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(iconTextPrimary, text(2, viewModel == null ? null : viewModel.getFirstAngleText()));
        }
        // 0x38 is the secondAngleText bit 0x8, plus 0x10 and 0x20.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(iconTextSecondary, text(3, viewModel == null ? null : viewModel.getSecondAngleText()));
        }
    }

    private String text(int localFieldId, ObservableField<String> field) {
        // Registration happens before the null check, so a missing field clears any earlier
        // registration under that id and the view shows null text.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }
}
