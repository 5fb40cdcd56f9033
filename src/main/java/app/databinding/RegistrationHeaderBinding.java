/*
 * Binds one FormFieldState to a single TextView, showing the current value of its text field.
 * setVariable or a change to that field sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then re-registers the field and copies its value into the view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velrobex.francecalendar.R;
import app.form.FormFieldState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RegistrationHeaderBinding extends SingleTextBinding {
    /**
     * Dirty bits: 1 text field changed, 2 new view model, 4 full rebind; the constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    public long mDirtyFlags = -1;

    public RegistrationHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private RegistrationHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 of the two-slot array is the text view and slot 0 the root RelativeLayout, whose
        // binding tag is then cleared.
        super(dataBindingComponent, view, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 (the text field) and property id 0 set bit 1; anything else returns false,
        // so no rebind follows.
        boolean z = false;
        if (i != 0) {
            return false;
        }
        ObservableField field = (ObservableField) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        if (1 != i) {
            return false;
        }
        // Only variable id 1 is accepted; the value is stored and bit 2 is set before the rebind
        // is requested.
        this.viewModel = (FormFieldState) (Object) baseViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        String text;
        long j;
        long j2;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that changes made during this
            // pass are kept for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FormFieldState formFieldState = this.viewModel;
        // 7 covers all three bits, so any pending change re-reads the field; a null view model or
        // field leaves the text view set to null.
        j2 = 7;
        text = null;
        if ((j & j2) != 0) {
            ObservableField<String> textField;
            if (formFieldState != null) {
                textField = formFieldState.text;
            } else {
                textField = null;
            }
            // Registers the field under slot 0, matching onFieldChange; passing null removes the
            // listener from the earlier view model's field.
            updateRegistration(0, textField);
            if (textField != null) {
                text = (String) textField.get();
            }
        }
        if ((j & j2) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
