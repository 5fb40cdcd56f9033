/*
 * Maps three views, passes the icon and message to the parent binding type's constructor, and
 * keeps only the root layout here. It then clears the tags of all three views and tags the root
 * with itself. With no variables, the update hooks do nothing.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;

/**
 * Binds the empty-list row without a reload button (list_item_empty_view_without_reload). The row
 * has no variables; its holder sets the click listener.
 */
public final class ListItemEmptyViewWithoutReloadBinding
        extends commondatabinding.ListItemEmptyViewWithoutReloadBinding {

    public final LinearLayout mboundView0;

    public ListItemEmptyViewWithoutReloadBinding(DataBindingComponent bindingComponent, View root) {
        // Three views: slot 0 is the root, slot 1 the icon, slot 2 the message.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemEmptyViewWithoutReloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon and message go to the superclass constructor; the iconText and textView fields
        // used next are inherited, not declared here.
        super(bindingComponent, root, (IconTextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconText.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so a check for pending bindings never leads to work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
