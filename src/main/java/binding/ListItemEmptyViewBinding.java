/*
 * Maps the inflated row's four views into final fields by slot and tags the root with this
 * binding. The row binds no variables, so the binding only exposes the views, and each update hook
 * either does nothing or reports nothing pending.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;

/**
 * Binds the empty-list row (list_item_empty_view): an icon, a message and a reload button. The
 * row has no variables; its holder sets the click listeners.
 */
public final class ListItemEmptyViewBinding extends ViewDataBinding {

    public final LinearLayout mboundView0;
    public final IconTextView iconText;
    public final TextView textView;
    public final Button reloadButton;

    public ListItemEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of bound views, and the private constructor reads them from slots 0 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemEmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconText = (IconTextView) bindings[1];
        this.iconText.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.reloadButton = (Button) bindings[3];
        this.reloadButton.setTag(null);
        // Tagging the root under the dataBinding id is what lets the framework find this binding
        // from the view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with no variables there is never a pending value, so executing pending
        // bindings has nothing to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so a caller setting one gets false and nothing changes.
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
