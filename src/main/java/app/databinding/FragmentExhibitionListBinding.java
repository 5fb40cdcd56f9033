/*
 * Turns three ObservableBoolean flags on the view model into the visibility of the progress bar,
 * the list and the icon. All three views are recomputed whenever any relevant bit is set, because
 * the icon depends on two flags at once. The spinners and the divider views are passed to the
 * superclass but never written here. Every change to the mask happens inside synchronized(this).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionListViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Binds the exhibition list page (fragment_exhibition_list): the loading indicator, the list (hidden
 * while empty) and the empty/retry icon. Local field ids: 0 isLoading, 1 isEmpty, 2
 * isRetryVisible; dirty bit n is field n, 0x8 view model replaced, 0x10 full rebind.
 */
public final class FragmentExhibitionListBinding extends ExhibitionListBinding {

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentExhibitionListBinding(DataBindingComponent bindingComponent, View root) {
        // There are 8 slots: the root at 0, the spinners at 1 and 2, the dividers and the list at
        // 3 to 5, the icon at 6 and the progress bar at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentExhibitionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[3], (View) bindings[5], (IconTextView) bindings[6],
                (ProgressBar) bindings[7], (RecyclerView) bindings[4], (MaterialSpinner) bindings[1],
                (MaterialSpinner) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinner.setTag(null);
        this.spinnerSecond.setTag(null);
        this.viewTop.setTag(null);
        this.recyclerView.setTag(null);
        this.viewBottom.setTag(null);
        this.iconText.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is included in the single mask 0x1f, so the first pass sets all three
            // visibilities.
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
            this.viewModel = (ExhibitionListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is an ObservableBoolean value change. Local ids outside 0 to 2 are ignored.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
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
            mDirtyFlags = 0;
        }
        ExhibitionListViewModel viewModel = this.viewModel;
        // 0x1f covers all five bits, so a change to any flag re-reads all three, keeps all three
        // registered, and resets every visibility together.
        if ((dirtyFlags & 0x1fL) != 0) {
            boolean loading = flag(0, viewModel == null ? null : viewModel.isLoading());
            // With no view model, each flag reads as false: the list shows, and the progress bar
            // and the icon are hidden.
            boolean empty = flag(1, viewModel == null ? null : viewModel.isEmpty());
            boolean retry = flag(2, viewModel == null ? null : viewModel.isRetryVisible());
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            // Example: isEmpty false and isRetryVisible true shows both the list and the icon.
            // isEmpty true hides the list and shows the icon whatever retry says.
            iconText.setVisibility(empty || retry ? View.VISIBLE : View.GONE);
        }
    }

    private boolean flag(int localFieldId, ObservableBoolean field) {
        updateRegistration(localFieldId, field);
        // A null field counts as false.
        return field != null && field.get();
    }
}
