/*
 * Binds a photo pager screen to a PhotoViewPagerViewModel, driving only the circle indicator's
 * visibility from the model's showIndicator flag. A change to that flag sets bit 0x1, replacing
 * the model sets 0x2 and invalidateAll sets 0x4. executeBindings folds any of these into a single
 * visibility update. The pager, toolbar, image view and ad frame are found by id and handed to
 * BaseBinding, but nothing here binds them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel;
import com.velrobex.yunocalendar.widget.ViewPagerFixed;

import me.relex.circleindicator.CircleIndicator;

public final class PhotoViewPagerBinding extends BaseBinding {

    /**
     * Maps the toolbar, bottom layout, ad frame, pager and pinch-zoom image view ids to slots 2 to
     * 6, so mapBindings fills those entries by id lookup.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    /**
     * Seven slots in total: 0 is the root frame layout, 1 the circle indicator, and 2 to 6 come
     * from sViewsWithIds.
     */
    public PhotoViewPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                mapBindings(bindingComponent, view, 7, null, sViewsWithIds)
        );
    }

    private PhotoViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (FrameLayout) bindings[4],
                (ImageView) bindings[6],
                (CircleIndicator) bindings[1],
                (Toolbar) bindings[2],
                (ViewPagerFixed) bindings[5]
        );
        mDirtyFlags = -1L;
        LinearLayout linearLayoutBottomPortion = (LinearLayout) bindings[3];
        // mapBindings located these two views by their tags, which are cleared once the references
        // are held.
        circleIndicator.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets the data-binding library find this binding from its root. invalidateAll then
        // overwrites the -1 with 0x4.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelShowIndicator((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowIndicator(ObservableBoolean showIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        {
            // Storing a new model sets 0x2 and requests a rebind, which re-reads and re-subscribes
            // showIndicator on that model; other ids return false.
            if (1 == variableId) {
                this.viewModel = (PhotoViewPagerViewModel) viewModel;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(1);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PhotoViewPagerViewModel viewModel = this.viewModel;
        ObservableBoolean viewPagerShow = null;
        int viewPagerShowViewVISIBLEViewGONE = 0;
        boolean viewPagerShowGet = false;

        long indicatorFlags = dirtyFlags & 0x7L;

        if (indicatorFlags != 0) {
            if (viewModel != null) {
                viewPagerShow = viewModel.showIndicator;
            }
            else viewPagerShow = null;

            // Subscribes to the current flag under local id 0, or drops the previous subscription
            // when there is no model.
            updateRegistration(0, viewPagerShow);

            if (viewPagerShow != null) {
                viewPagerShowGet = viewPagerShow.get();
            }

            if (indicatorFlags != 0) {
                if (viewPagerShowGet) {
                    // Bits 0x8 and 0x10 only record the branch taken and are not read again.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: no model, or showIndicator false, gives GONE, so the indicator takes no
            // space; true gives VISIBLE.
            viewPagerShowViewVISIBLEViewGONE = viewPagerShowGet ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.circleIndicator.setVisibility(viewPagerShowViewVISIBLEViewGONE);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linear_layout_bottom_portion, 3);
        sViewsWithIds.put(R.id.frame_layout_adview, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.image_view_pinch_zoom, 6);
    }
}
