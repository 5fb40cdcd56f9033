/*
 * Binds a separator row's text view to the title of a SeparatorItemModel. Setting the model, or a
 * change to its observable title, marks a dirty bit and requests a rebind. executeBindings then
 * reads the title, subscribes to it and writes it to the text view. Bit 0x1 is the title, 0x2 the
 * model and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.francecalendar.R;

import app.ui.base.BaseViewModel;
import calendar.event.adapter.SeparatorItemModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemTextBinding extends ItemNcCalendarEventSeparatorBinding {

    public long mDirtyFlags;

    /**
     * Collects the two bound views: the root layout at slot 0 and the text view at slot 1.
     */
    public ItemTextBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)
        );
    }

    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        mDirtyFlags = -1L;
        textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on its root so the data-binding library can find it from the
        // view. invalidateAll then replaces the -1 with 0x4 to force the first bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField title, int fieldId) {
        // Only a whole-object change, reported as field id 0, marks the title bit; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Variable id 1 goes through setViewModel; any other id returns false.
        if (1 == variableId) {
                setViewModel((SeparatorItemModel) (Object) viewModel);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SeparatorItemModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField separatorItemModelTitle = null;
        String separatorItemModelTitleGet = null;

        // Any of the three bits re-reads the title. With no model or no title, the text view is
        // set to null.
        long titleFlags = dirtyFlags & 0x7L;

        if (titleFlags != 0) {
            if (viewModel != null)
                separatorItemModelTitle = viewModel.title;
            else
                separatorItemModelTitle = null;

            // Passing null here drops the subscription held under local id 0.
            updateRegistration(0, separatorItemModelTitle);

            if (separatorItemModelTitle != null)
                separatorItemModelTitleGet = (String) separatorItemModelTitle.get();

        }

        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(textView, separatorItemModelTitleGet);
        }
    }

    @Override
    public final void setViewModel(SeparatorItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
