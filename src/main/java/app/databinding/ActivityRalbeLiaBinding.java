/*
 * Shows the airport search screen's nearby message, loading bar, placeholder icon and empty-result
 * text from four observables on the view model. Each view has its own dirty mask, so a change to
 * one observable updates only its view. A new view model or a full rebind updates all four. The
 * search view, nearby button, list and toolbar are passed to the base class and get no bindings
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaViewModel;

import databinding.AirportSearchBinding;

/**
 * Binds the airport search screen (activity_airport_search): the nearby message, the loading
 * indicator, the placeholder shown before a search and the no-result text. Local field ids: 0
 * nearbyMessage, 1 isLoading, 2 showPlaceholder, 3 isEmptyResult; dirty bit n is field n, 0x10
 * view model replaced, 0x20 full rebind.
 */
public final class ActivityRalbeLiaBinding extends AirportSearchBinding {

    /**
     * Views matched by resource id rather than by binding tag; the toolbar lands at index 8 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextView nearbyMessageText;
    public final ProgressBar progressBar;
    public final IconTextView placeholderIcon;
    public final TextView emptyText;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    public ActivityRalbeLiaBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: tagged views 0 to 7 plus the toolbar at 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityRalbeLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar at 8 is not tag-cleared below because it was matched by id, not by tag.
        super(bindingComponent, root, (SearchView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[7],
                (Toolbar) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        this.nearbyButton.setTag(null);
        this.nearbyMessageText = (TextView) bindings[3];
        this.nearbyMessageText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.placeholderIcon = (IconTextView) bindings[5];
        this.placeholderIcon.setTag(null);
        this.emptyText = (TextView) bindings[6];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, since every mask in executeBindings includes it.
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
            this.viewModel = (RalbeLiaViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 3 exist; for example isLoading changing arrives as id 1, sets 0x2
        // and is picked up by the 0x32 mask.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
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
        RalbeLiaViewModel viewModel = this.viewModel;
        // 0x31 is the nearbyMessage bit 0x1, the view model replace bit 0x10 and the full rebind
        // bit 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> message = viewModel == null ? null : viewModel.getNearbyMessage();
            // The message is registered here directly, because visibility only takes boolean
            // fields.
            updateRegistration(0, message);
            TextViewBindingAdapter.setText(nearbyMessageText, message == null ? null : message.get());
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // 0x32 is the isLoading bit 0x2 plus the same replace and rebind bits; the next two
            // masks follow the same pattern with 0x4 and 0x8.
            progressBar.setVisibility(visibility(1, viewModel == null ? null : viewModel.isLoading()));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            placeholderIcon.setVisibility(visibility(2, viewModel == null ? null : viewModel.getShowPlaceholder()));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            emptyText.setVisibility(visibility(3, viewModel == null ? null : viewModel.isEmptyResult()));
        }
    }

    private int visibility(int localFieldId, ObservableBoolean field) {
        // A missing view model and a false flag both hide the view.
        updateRegistration(localFieldId, field);
        return field != null && field.get() ? View.VISIBLE : View.GONE;
    }
}
