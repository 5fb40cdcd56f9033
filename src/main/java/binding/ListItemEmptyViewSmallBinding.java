/*
 * Holds the small row's root and message views, read from two mapped slots, and tags the root with
 * itself. With no variables, every update hook does nothing.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.francecalendar.R;

/**
 * Binds the small empty-list row (list_item_empty_view_small): one message. The row has no
 * variables.
 */
public final class ListItemEmptyViewSmallBinding extends ViewDataBinding {

    public final LinearLayout mboundView0;
    public final TextView textView;

    public ListItemEmptyViewSmallBinding(DataBindingComponent bindingComponent, View root) {
        // Two bound views: slot 0 is the root layout, slot 1 the message.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListItemEmptyViewSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; because executeBindings is empty, nothing in the views changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the row declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
