package commondatabinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;

/**
 * Binding of the empty-list row without a reload button (list_item_empty_view_without_reload): an
 * icon and a message; the whole row is clickable.
 */
public abstract class ListItemEmptyViewWithoutReloadBinding extends ViewDataBinding {

    /** Layout id marker the list adapter reads before inflating the row. */
    public static final int MARKER = 0;

    public final IconTextView iconText;
    public final TextView textView;

    public ListItemEmptyViewWithoutReloadBinding(Object bindingComponent, View root, IconTextView iconText,
                                                 TextView textView) {
        super(bindingComponent, root, 0);
        this.iconText = iconText;
        this.textView = textView;
    }
}
