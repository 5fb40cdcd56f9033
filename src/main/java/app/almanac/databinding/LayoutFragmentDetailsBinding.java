/*
 * Binds the almanac details screen to a FeedbackViewModel. The title text comes from
 * viewModel.title, and the progress bar shows while viewModel.loading is true. A tap on the back
 * icon calls the callback's onCancel. setViewModel stores the model and asks for a rebind. Each
 * executeBindings pass registers the model's loading observable as local field 0, so a change
 * reaches onFieldChange and queues another pass. mCallback1 sends back-icon clicks into select.
 */
package app.almanac.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;

import almanac.AlmanacIncludeBinding;
import app.feedback2.FeedbackViewModel;
import app.ui.selection.IndexClickListener;

/**
 * Binds the almanac details content. Dirty bits: 0x1 loading changed, 0x2 view model replaced,
 * 0x4 full rebind. The back icon reports a cancel to the view model's callback.
 */
public final class LayoutFragmentDetailsBinding extends AlmanacIncludeBinding implements IndexClickListener.IndexCallback {

    public final LinearLayout mboundView0;
    /**
     * Created once with source id 1. It is attached to the back icon only on a full rebind, since
     * it never changes.
     */
    public final IndexClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public LayoutFragmentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Five bound views: 0 the root layout, 1 the back icon, 2 the title, 3 the list and 4 the
        // progress bar, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutFragmentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (IconTextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3],
                (ProgressBar) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((FeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local field 0, the loading observable, is watched. Returning true queues
        // a rebind; any other notification returns false and is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.viewModel;
        String title = null;
        // GONE is the default, so a null view model or a null loading hides the progress bar.
        int progressVisibility = View.GONE;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
            // Registering on every pass moves the watch to the current model's loading. With a
            // null model it drops the old registration.
            updateRegistration(0, loading);
            if (loading != null && loading.get()) {
                progressVisibility = View.VISIBLE;
            }
            if (viewModel != null) {
                title = viewModel.title;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
        }
        // The title is rewritten only when the model is replaced or on a full rebind. A loading
        // change alone gives 0x1 & 0x6 = 0, so a new title on the same model shows only after
        // setViewModel.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public void select(int sourceId) {
        FeedbackViewModel viewModel = this.viewModel;
        // With no model or no callback, a click does nothing. sourceId is not checked, since only
        // one listener exists.
        if (viewModel != null && viewModel.callback != null) {
            viewModel.callback.onCancel();
        }
    }
}
