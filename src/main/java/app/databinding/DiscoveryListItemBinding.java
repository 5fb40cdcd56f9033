/*
 * Binds a discovery list screen's views to a DiscoveryListItemViewModel. Each of six observable
 * fields on the view model owns one dirty bit: 0x1 frame hidden, 0x2 icon text, 0x4 discoveries,
 * 0x8 button text, 0x10 filter visible and 0x20 loading. Bit 0x40 means the view model itself was
 * replaced, and 0x80 means everything is invalid. A change marks its bit and requests a rebind,
 * and executeBindings later turns the accumulated bits into text, item and visibility updates.
 * mDirtyFlags is shared between the change callbacks and executeBindings and is only touched while
 * holding this binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;
import com.velrobex.yunocalendar.revamp.ui.discoverylist.discoverylistitemfragment.DiscoveryListItemViewModel;

import app.binding.BindingAdapters;
import app.ui.discovery.DiscoveryListView;
import app.ui.selection.IndexClickListener;
import fr.ganfra.materialspinner.MaterialSpinner;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DiscoveryListItemBinding extends BaseDiscoveryListItemBinding implements IndexClickListener.IndexCallback {

    /**
     * Maps two layout view ids to binding slots 14 and 15, so mapBindings also places those views,
     * found by id, at those indices.
     */
    public static final SparseIntArray sViewsWithIds;
    public final IconTextView actionButton;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final View filterDividerTop;
    public final View listDivider;
    public final View filterDividerMiddle;
    public final View filterDividerBottom;
    public final LinearLayout emptyLayout;
    /**
     * Built once in the constructor around this binding as its IndexCallback. It is attached to
     * actionButton only during a full rebind (bit 0x80).
     */
    public final IndexClickListener actionButtonClickListener;
    /**
     * Pending-change bits; 0 means nothing is left to rebind. The constructor sets -1, and
     * invalidateAll then replaces it with 0x80.
     */
    public long mDirtyFlags;

    /**
     * Collects the layout's 16 bound views into one array indexed by binding slot and passes it to
     * the private constructor.
     */
    public DiscoveryListItemBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds)
        );
    }

    private DiscoveryListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 10, 7, 6 and 1 go to the base class, whose view fields dividerView,
        // iconTextView, recyclerView, spinnerSecond and spinner are used below.
        super(
                bindingComponent,
                root,
                (View) bindings[8],
                (IconTextView) bindings[10],
                (RecyclerView) bindings[7],
                (MaterialSpinner) bindings[6],
                (MaterialSpinner) bindings[1]
        );
        mDirtyFlags = -1L;
        LinearLayout linearLayoutSpinners = (LinearLayout) bindings[15];
        LinearLayout linearLayoutSpinnersSubcategory = (LinearLayout) bindings[14];
        // mapBindings located these views through their tags, so each tag is cleared once the
        // reference is held.
        dividerView.setTag(null);
        iconTextView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        actionButton = (IconTextView) bindings[11];
        actionButton.setTag(null);
        frameLayout = (FrameLayout) bindings[12];
        frameLayout.setTag(null);
        progressBar = (ProgressBar) bindings[13];
        progressBar.setTag(null);
        filterDividerTop = (View) bindings[2];
        filterDividerTop.setTag(null);
        listDivider = (View) bindings[3];
        listDivider.setTag(null);
        filterDividerMiddle = (View) bindings[4];
        filterDividerMiddle.setTag(null);
        filterDividerBottom = (View) bindings[5];
        filterDividerBottom.setTag(null);
        emptyLayout = (LinearLayout) bindings[9];
        emptyLayout.setTag(null);
        recyclerView.setTag(null);
        spinnerSecond.setTag(null);
        spinner.setTag(null);
        // Lets the data-binding library find this binding again from its root view.
        root.setTag(R.id.dataBinding, this);
        actionButtonClickListener = new IndexClickListener(this, 1);
        // invalidateAll overwrites the -1 with 0x80, so the first executeBindings runs every
        // section and also installs the click listener.
        invalidateAll();
    }

    @Override
    public final void select(int position) {
        // The position argument is ignored. When a view model with a navigator is present, the
        // navigator is cast to DiscoveryListView and its empty view is shown; a navigator of any
        // other type makes the cast throw ClassCastException. A null view model or navigator does
        // nothing.
        DiscoveryListItemViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;

        if (hasViewModel) {
            DiscoveryListView frag = (DiscoveryListView) viewModel.navigator;

            if (frag != null) {
                frag.showEmptyView();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit left in mDirtyFlags means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them in. 0x80 is part of every section mask
            // in executeBindings, so it alone forces a full rebind.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Routes a change by the local id under which updateRegistration subscribed the
        // observable: 0 frame hidden, 1 icon text, 2 discoveries, 3 button text, 4 filter visible,
        // 5 loading. Unknown ids return false.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelIsFrameLayoutHidden((ObservableBoolean) observable, fieldId);
            case 1 :
                return onChangeViewModelIconText((androidx.databinding.ObservableField) observable, fieldId);
            case 2 :
                return onChangeViewModelDiscoveries((androidx.databinding.ObservableArrayList) observable, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField) observable, fieldId);
            case 4 :
                return onChangeViewModelIsFilterVisible((ObservableBoolean) observable, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change, reported as field id 0, marks bit 0x4; other ids return false
     * and trigger no rebind. Bit 0x4 feeds three sections: the list (0xc4), the filter (0xd4) and
     * loading or empty (0xe4).
     */
    private boolean onChangeViewModelDiscoveries(androidx.databinding.ObservableArrayList discoveries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds the loading section (0xe4) and the progress bar update (0xe0).
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is checked only by the icon text section (0xc2).
     */
    private boolean onChangeViewModelIconText(androidx.databinding.ObservableField iconText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is checked only by the frame layout section (0xc1).
     */
    private boolean onChangeViewModelIsFrameLayoutHidden(ObservableBoolean isFrameLayoutHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is checked only by the button text section (0xc8).
     */
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField buttonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is checked only by the filter section (0xd4).
     */
    private boolean onChangeViewModelIsFilterVisible(ObservableBoolean isFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        {
            if (1 == variableId) {
                this.viewModel = (DiscoveryListItemViewModel) viewModel;
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DiscoveryListItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<DiscoverySimplified> discoveries = null;
        // hasItemsFlag and hasItemsValue are defaults for the item recount further down.
        // filterGoneVisibility is View.GONE.
        long hasItemsFlag = 16777216L;
        int hasItemsValue = 1;
        int filterGoneVisibility = 8;
        int frameLayoutVisibility;
        String iconText;
        int size;
        int hasItems;
        int listVisibility;
        String buttonText;
        boolean filterVisible;
        int progressBarVisibility;
        boolean notLoading;
        int listDividerVisibility;
        // Each section below runs only when its own bit, 0x40 or 0x80 is set; the low byte 0xff
        // covers all of them.
        if ((0xffL & dirtyFlags) != 0L) {
            long frameFlags = dirtyFlags & 0xc1L;
            if (frameFlags != 0L) {
                ObservableBoolean frameLayoutHidden;
                if (viewModel != null) {
                    frameLayoutHidden = viewModel.isFrameLayoutHidden;
                } else {
                    frameLayoutHidden = null;
                }
                // Subscribes to the current model's observable under local id 0, or drops the
                // previous subscription when it is null, so later changes return through
                // onFieldChange.
                updateRegistration(0, frameLayoutHidden);
                // A missing model or field counts as not hidden, so the frame layout defaults to
                // VISIBLE (0); hidden true gives GONE (8).
                boolean frameLayoutShown = !(frameLayoutHidden != null ? frameLayoutHidden.get() : false);
                if (frameFlags != 0L) {
                    // Bits above 0xff, like these, only record which branch was taken in the local
                    // copy. Of them, only 0x200 and 0x800 are tested again below.
                    dirtyFlags |= frameLayoutShown ? 524288L : 262144L;
                }
                if (!frameLayoutShown) {
                    frameLayoutVisibility = 8;
                } else {
                    frameLayoutVisibility = 0;
                }
            } else {
                frameLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.databinding.ObservableField iconTextField;
                if (viewModel != null) {
                    iconTextField = viewModel.iconText;
                } else {
                    iconTextField = null;
                }
                updateRegistration(1, iconTextField);
                if (iconTextField != null) {
                    iconText = (String) iconTextField.get();
                } else {
                    iconText = null;
                }
            } else {
                iconText = null;
            }
            // A missing model or list counts as size 0. Example: 3 items give listVisibility
            // VISIBLE (0) and listDividerVisibility VISIBLE, while 0 items give INVISIBLE (4) and
            // GONE (8).
            long listFlags = dirtyFlags & 0xc4L;
            if (listFlags != 0L) {
                if (viewModel != null) {
                    discoveries = viewModel.discoveries;
                } else {
                    discoveries = null;
                }
                updateRegistration(2, discoveries);
                if (discoveries != null) {
                    size = discoveries.size();
                } else {
                    size = 0;
                }
                if (size > 0) {
                    hasItems = 1;
                } else {
                    hasItems = 0;
                }
                if (listFlags != 0L) {
                    if (hasItems != 0) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                    }
                }
                if (hasItems != 0) {
                    listVisibility = 0;
                } else {
                    listVisibility = 4;
                }
                if (hasItems == 0) {
                    listDividerVisibility = 8;
                } else {
                    listDividerVisibility = 0;
                }
            } else {
                // These defaults feed views that are updated only under mask 0xc4, which is not
                // set on this path, so they are not applied.
                discoveries = null;
                listVisibility = 0;
                size = 0;
                hasItems = 0;
                listDividerVisibility = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.databinding.ObservableField buttonTextField;
                if (viewModel != null) {
                    buttonTextField = viewModel.buttonText;
                } else {
                    buttonTextField = null;
                }
                updateRegistration(3, buttonTextField);
                if (buttonTextField != null) {
                    buttonText = (String) buttonTextField.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // The mask also holds the discoveries bit because the filter views depend on whether
            // the list has items. Filter visible true records 0x800, which later triggers the item
            // recount.
            long filterFlags = dirtyFlags & 0xd4L;
            if (filterFlags != 0L) {
                ObservableBoolean filterVisibleField;
                if (viewModel != null) {
                    filterVisibleField = viewModel.isFilterVisible;
                } else {
                    filterVisibleField = null;
                }
                updateRegistration(4, filterVisibleField);
                if (filterVisibleField != null) {
                    filterVisible = filterVisibleField.get();
                } else {
                    filterVisible = false;
                }
                if (filterFlags != 0L) {
                    if (filterVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                filterVisible = false;
            }
            // The mask includes the discoveries bit because the empty layout depends on both
            // loading and list size. A missing loading field counts as not loading.
            if ((dirtyFlags & 0xe4L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.isLoading;
                } else {
                    loadingField = null;
                }
                updateRegistration(5, loadingField);
                boolean loading;
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0xe0L) != 0L) {
                    dirtyFlags |= loading ? 2097152L : 1048576L;
                }
                // This value is applied only under mask 0xe0, where it is GONE (8) when not
                // loading and VISIBLE (0) while loading.
                progressBarVisibility = (dirtyFlags & 0xe0L) != 0L && !loading ? 8 : 0;
                notLoading = !loading;
                if ((dirtyFlags & 0xe4L) != 0L) {
                    if (notLoading) {
                        // Bit 0x200 marks not loading, and it is what allows the empty layout to
                        // appear below.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                notLoading = false;
                progressBarVisibility = 0;
            }
        } else {
            iconText = null;
            buttonText = null;
            frameLayoutVisibility = 0;
            listDividerVisibility = 0;
            listVisibility = 0;
            notLoading = false;
            progressBarVisibility = 0;
            filterVisible = false;
            size = 0;
            hasItems = 0;
        }
        int showEmpty;
        // Runs when not loading (0x200) or when the filter is visible (0x800). It re-reads and
        // re-subscribes the discoveries list because the list section may have been skipped and
        // left size at 0.
        if ((dirtyFlags & 0xa00L) != 0L) {
            if (viewModel != null) {
                discoveries = viewModel.discoveries;
            }
            updateRegistration(2, discoveries);
            if (discoveries != null) {
                size = discoveries.size();
            }
            // The empty layout is wanted only when the list has no items and loading is off.
            if ((dirtyFlags & 0x200L) != 0L && size == 0) {
                showEmpty = 1;
            } else {
                showEmpty = 0;
            }
            // With the filter visible, hasItems is recomputed from size. hasItemsValue starts at
            // 1, so any size above 0 keeps it at 1.
            if ((dirtyFlags & 0x800L) != 0L) {
                if (size <= 0) {
                    hasItemsValue = 0;
                }
                if ((dirtyFlags & 0xc4L) != 0L) {
                    long listFlags;
                    if (hasItemsValue != 0) {
                        listFlags = dirtyFlags | 0x20000L;
                        hasItemsFlag = 33554432L;
                    } else {
                        listFlags = dirtyFlags | 0x10000L;
                    }
                    dirtyFlags = listFlags | hasItemsFlag;
                }
                hasItems = hasItemsValue;
            }
        } else {
            showEmpty = 0;
        }
        long emptyFlags = dirtyFlags & 0xe4L;
        int emptyLayoutVisibility;
        if (emptyFlags != 0L) {
            // Loading suppresses the empty layout even for an empty list. Only not loading
            // together with size 0 gives VISIBLE; every other case gives GONE.
            if (!notLoading) {
                showEmpty = 0;
            }
            if (emptyFlags != 0L) {
                dirtyFlags |= showEmpty != 0 ? 8388608L : 4194304L;
            }
            if (showEmpty == 0) {
                emptyLayoutVisibility = 8;
            } else {
                emptyLayoutVisibility = 0;
            }
        } else {
            emptyLayoutVisibility = 0;
        }
        long filterDisplayFlags = dirtyFlags & 0xd4L;
        int spinnerVisibility;
        int filterDividerVisibility;
        if (filterDisplayFlags != 0L) {
            // The filter spinner and its three dividers show only when the filter is visible and
            // the list has items. Otherwise the spinner is INVISIBLE (4) and the dividers are GONE
            // (8).
            if (!filterVisible) {
                hasItems = 0;
            }
            if (filterDisplayFlags != 0L) {
                long filterStateFlags;
                long filterExtraFlag;
                if (hasItems != 0) {
                    filterStateFlags = dirtyFlags | 0x2000L;
                    filterExtraFlag = 32768L;
                } else {
                    filterStateFlags = dirtyFlags | 0x1000L;
                    filterExtraFlag = 16384L;
                }
                dirtyFlags = filterStateFlags | filterExtraFlag;
            }
            spinnerVisibility = hasItems != 0 ? 0 : 4;
            filterDividerVisibility = hasItems != 0 ? 0 : filterGoneVisibility;
        } else {
            filterDividerVisibility = 0;
            spinnerVisibility = 0;
        }
        // Example: with only bit 0x4 set, an empty list, the filter visible and loading off, the
        // steps above set 0x800 and 0x200, showEmpty becomes 1 and hasItems 0. The updates below
        // then make listDivider and recyclerView GONE, dividerView and spinnerSecond INVISIBLE,
        // the filter dividers GONE, spinner INVISIBLE and emptyLayout VISIBLE. The frame layout,
        // both texts and the progress bar are left untouched.
        if ((dirtyFlags & 0xc4L) != 0L) {
            dividerView.setVisibility(listVisibility);
            listDivider.setVisibility(listDividerVisibility);
            // The recycler view takes the divider's visibility, so it is GONE when the list is
            // empty. It then receives the current list, which may be null.
            recyclerView.setVisibility(listDividerVisibility);
            BindingAdapters.setItems(recyclerView, discoveries);
            spinnerSecond.setVisibility(listVisibility);
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(iconTextView, iconText);
        }
        if ((0x80L & dirtyFlags) != 0L) {
            // The click listener is attached only on a full invalidation (bit 0x80), not on every
            // change.
            actionButton.setOnClickListener(actionButtonClickListener);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(actionButton, buttonText);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xd4L) != 0L) {
            filterDividerTop.setVisibility(filterDividerVisibility);
            filterDividerMiddle.setVisibility(filterDividerVisibility);
            filterDividerBottom.setVisibility(filterDividerVisibility);
            this.spinner.setVisibility(spinnerVisibility);
        }
        if ((dirtyFlags & 0xe4L) != 0L) {
            emptyLayout.setVisibility(emptyLayoutVisibility);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_spinners_subcategory, 14);
        sViewsWithIds.put(R.id.linear_layout_spinners, 15);
    }
}
