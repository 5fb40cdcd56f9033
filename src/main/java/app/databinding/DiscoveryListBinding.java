/*
 * Binds the discovery list screen so that the toolbar title follows the title field of a
 * DiscoveryListViewModel. Setting the view model, or a change of its title, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the bits, re-registers
 * on the title field and writes its value to the toolbar. The other views are only mapped and
 * handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseViewModel;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.DiscoveryListViewModel;

public final class DiscoveryListBinding extends DiscoveryListBaseBinding {

    /**
     * Maps layout ids of untagged views to their slot in the array mapBindings returns; slots 0
     * and 1, the root frame and toolbar, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear_layout_bottom_portion, 2);
        sViewsWithIds.put(R.id.frame_layout_tab, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public final android.widget.FrameLayout frameLayout;

    public long dirtyFlags = -1;
    public DiscoveryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six slots: 0 root frame, 1 toolbar, 2 bottom portion, 3 tab frame, 4 tabs and
        // 5 view pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }


    private DiscoveryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Only the root frame and the toolbar are absent from the id map, so only they have tags
        // to clear.
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers a full pass, because every test in executeBindings uses
                // mask 0x7.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registration, the one made on the title field.
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        // only a change of the whole value (field id 0) marks the binding dirty
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // variable id of the view model
            case 1 :
                // Another type fails the cast. Bit 0x2 makes the next pass reread the title from
                // the new view model, or give null when there is none.
                this.viewModel = (DiscoveryListViewModel) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(1);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes arriving during the pass
            // set bits for another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleB = null;
        DiscoveryListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // This moves the registration to the current view model's title, or drops it when
                // there is none.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.b
                    viewModelTitleB = (java.lang.String) viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a title change sets 0x1, which passes 0x7, so the toolbar shows the new
            // value; a null view model or field gives a null title.
            this.toolbar.setTitle(viewModelTitleB);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
