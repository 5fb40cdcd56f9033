/*
 * Binds a details fragment whose content is an included layout with its own binding,
 * includeAlmanac. Setting an AlmanacDetailsViewModel hands its feedbackViewModel down to that
 * included binding. Pending-binding checks, invalidation, the lifecycle owner and each
 * executeBindings pass are all forwarded to it, so the two bindings refresh together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.almanac.details.AlmanacDetailsViewModel;

import almanac.AlmanacIncludeBinding;
import app.feedback2.FeedbackViewModel;

public final class FragmentDetailsBinding extends FragmentDetailsBindingBase {
    /**
     * Describes the include: view slot 0, the root, holds layout_fragment_details as binding slot
     * 1, and 2 is the total slot count.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    /**
     * Bits: 0x1 the included binding changed, 0x2 a new view model, 0x4 a full invalidate; -1
     * keeps all set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout fragmentRoot;

    static {
        String[] layouts = {"layout_fragment_details"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.layout_fragment_details};
        INCLUDES.layouts[0] = layouts;
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
    }

    public FragmentDetailsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, null));
    }

    private FragmentDetailsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (AlmanacIncludeBinding) bindings[1]);
        ViewDataBinding includedBinding = this.includeAlmanac;
        if (includedBinding != null) {
            // Attaches the included binding as a child of this one, so its rebinds are tied to
            // this binding.
            setContainedBinding(includedBinding);
        }
        this.fragmentRoot = (FrameLayout) bindings[0];
        this.fragmentRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding has no bits
        // set.
        return this.includeAlmanac.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full refresh here also refreshes its
        // views.
        this.includeAlmanac.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        AlmanacIncludeBinding almanacIncludeBinding = (AlmanacIncludeBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so lifecycle-aware data in the included layout follows this
        // fragment.
        this.includeAlmanac.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object baseViewModel) {
        if (1 != variableId) {
            return false;
        }
        this.viewModel = (AlmanacDetailsViewModel) baseViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedbackViewModel feedbackViewModel = null;
        AlmanacDetailsViewModel viewModel = this.viewModel;
        long viewModelFlags = mDirtyFlags & 0x6L;
        // Mask 0x6 matches a new view model or a full invalidate. With no view model, null goes to
        // the include and clears its model.
        if (viewModelFlags != 0L && viewModel != null) {
            feedbackViewModel = viewModel.feedbackViewModel;
        }
        if (viewModelFlags != 0L) {
            this.includeAlmanac.setViewModel(feedbackViewModel);
        }
        // Runs the included binding's pending updates on every pass, including a pass caused only
        // by the 0x1 bit.
        executeBindingsOn(this.includeAlmanac);
    }
}
