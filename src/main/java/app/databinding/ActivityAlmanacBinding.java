/*
 * Keeps the almanac views in step with an AlmanacViewModel through a bitmask of pending work.
 * setVariable and onFieldChange only set bits and ask for a rebind. executeBindings later takes
 * and clears the mask under the object's lock and refreshes just the views whose bits are set.
 * Each refresh re-registers the observable it read, so a later change to that field comes back
 * through onFieldChange with its local id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacViewModel;

/**
 * Binds the almanac screen (activity_almanac): the toolbar, the selected date, the day pager and
 * the loading indicator. Local field ids: 0 dateText, 1 showProgress; dirty bit n is field n, 0x4
 * view model replaced, 0x8 full rebind.
 */
public final class ActivityAlmanacBinding extends ViewDataBinding {

    /**
     * Views found by id rather than by binding tag, each mapped to its slot: the toolbar to slot
     * 4, the view pager to slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextView dateText;
    public final ViewPager viewPager;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public AlmanacViewModel viewModel;
    /**
     * Starts with every bit set, so work is pending even before the constructor's invalidateAll
     * narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public ActivityAlmanacBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4; the id map fills slots 2 and 4, and tagged views fill the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAlmanacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            this.viewModel = (AlmanacViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local ids 0 and 1, so a dateText change sets 0x1 and a showProgress change
        // sets 0x2.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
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
        // Taking and clearing the mask in one locked step means a change that arrives while views
        // are being set raises a new bit and a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlmanacViewModel viewModel = this.viewModel;
        // 0xd is 0x1, 0x4 and 0x8. For example, a new view model (0x4) refreshes both views, while
        // a dateText change alone (0x1) skips the progress block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> date = viewModel == null ? null : viewModel.getDateText();
            updateRegistration(0, date);
            TextViewBindingAdapter.setText(dateText, date == null ? null : date.get());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean progress = viewModel == null ? null : viewModel.getShowProgress();
            updateRegistration(1, progress);
            // With no view model or no field, the indicator is hidden.
            progressBar.setVisibility(progress != null && progress.get() ? View.VISIBLE : View.GONE);
        }
    }
}
