/*
 * Passes the view model's lunarDisplay to the included day-panel binding. It also forwards
 * invalidation, the pending check and the lifecycle owner to that binding, so parent and child act
 * as one binding. The parent registers no observables, since onFieldChange always returns false.
 * It therefore reads lunarDisplay only when a view model is set or everything is invalidated. The
 * child's own bindings run inside the parent's executeBindings, right after it receives its view
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.almanac.yunolunardisplay.YunoLunarDisplayViewModel;

import app.almanac.databinding.DayDetailBinding;

/**
 * Binds one almanac page (fragment_yuno_lunar_display): the included day panel
 * (layout_yuno_lunar_display), which shows the view model's lunarDisplay, and a progress view.
 * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
 */
public final class FragmentYunoLunarDisplayBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final FrameLayout mboundView0;
    public final DayDetailBinding includeDayDetail;
    public final ProgressBar progressView;
    public YunoLunarDisplayViewModel viewModel;
    public long mDirtyFlags = -1L;

    static {
        // There are 3 slots: the root at 0, the included binding at 1 and the progress view at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the layout that holds the include, and the included binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"layout_yuno_lunar_display"}, new int[] {1},
                new int[] {R.layout.layout_yuno_lunar_display});
    }

    public FragmentYunoLunarDisplayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FragmentYunoLunarDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable ids, which matches the onFieldChange that accepts nothing.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeDayDetail = (DayDetailBinding) bindings[1];
        // Makes the child pass its rebind requests up to this binding instead of scheduling a pass
        // of its own.
        setContainedBinding(this.includeDayDetail);
        this.progressView = (ProgressBar) bindings[2];
        this.progressView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind redraws the day panel even when its
        // view model has not changed.
        includeDayDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the child is dirty.
        return includeDayDetail.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so its lifecycle-aware observables follow the same
        // lifecycle.
        includeDayDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            this.viewModel = (YunoLunarDisplayViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YunoLunarDisplayViewModel viewModel = this.viewModel;
        // 0x3 is the view-model bit 0x1 plus the full-rebind bit 0x2; a null view model hands null
        // to the child.
        if ((dirtyFlags & 0x3L) != 0) {
            includeDayDetail.setViewModel(viewModel == null ? null : viewModel.getLunarDisplay());
        }
        // Runs the child's bindings in this same pass, after it has received its view model.
        executeBindingsOn(includeDayDetail);
    }
}
