/*
 * Binds an airport card to an AirportItemViewModel. Its label and subtitle fill two text views,
 * its nearby flag shows or hides the icon, and a tap on the container goes back through the view
 * model's listener. Changes are tracked as bits in dirtyFlags. Observable field callbacks,
 * setViewModel and invalidateAll each set a bit and request a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose mask matches. The
 * constructor maps five views, wires the click listener and invalidates everything, so the first
 * pass binds all of them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AirportCardBinding extends CardBaseBinding
        implements app.ui.selection.IndexClickListener.IndexCallback {

    // views
    public final com.joanzapata.iconify.widget.IconTextView iconView;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    
    /**
     * The starting value of all ones is replaced by 0x10 in the constructor before any pass runs;
     * each bit's meaning is listed in the flag mapping at the end of the class.
     */
    public long dirtyFlags = -1;
    /**
     * It is created with source id 1 and this binding as callback, so a tap reaches select; it is
     * attached to the container only on a full invalidation pass.
     */
    public final app.ui.selection.IndexClickListener clickListener;

    public AirportCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five slots: 0 is the card root and 1 to 4 are the icon, container,
        // title and subtitle, as cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private AirportCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Tags are cleared once the views are mapped, and the root then stores this binding under
        // the dataBinding id so the binding can be looked up from the view.
        this.root.setTag(null);
        this.iconView = (com.joanzapata.iconify.widget.IconTextView) bindings[1];
        this.iconView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[2];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new app.ui.selection.IndexClickListener(this, 1);
        // This sets the full-invalidation bit, so the first pass reads every field and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, because 0x10 lies inside every mask
                // executeBindings tests, so other bits would add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived during an
            // earlier pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the registrations made in executeBindings for label, subtitle
        // and nearby; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeNearby((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField Label, int fieldId) {
        // only a change of the whole value (field id 0) marks the binding dirty
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField Subtitle, int fieldId) {
        // This follows the same rule as the label, but sets bit 0x2, so only the subtitle view is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNearby(androidx.databinding.ObservableField Nearby, int fieldId) {
        // Bit 0x4 selects only the icon visibility branch.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change landing while views
            // are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLabelB = null;
        app.ui.airports.AirportItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelLabel = null;
        java.lang.String viewModelSubtitleB = null;
        int nearbyAndroidViewVisibilityGONEAndroidViewVisibilityVISIBLE = 0;
        androidx.databinding.ObservableField viewModelSubtitle = null;
        boolean viewModelNearbyB = false;
        androidx.databinding.ObservableField viewModelNearby = null;
        java.lang.Boolean viewModelNearbyBoolean = null;

        // Each inner mask joins one field bit with the view-model bit 0x8 and the full bit 0x10.
        // Example: a label change alone gives 0x1, which passes 0x19 but not 0x1a or 0x1c, so only
        // the title is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                // Registering on local id 0 each pass keeps onFieldChange tied to whichever label
                // field the current view model holds, or to none when there is no view model.
                updateRegistration(0, viewModelLabel);

                // With no view model or no field, the title text stays null.
                if (viewModelLabel != null) {
                    // read viewModel.label.b
                    viewModelLabelB = (java.lang.String) viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.b
                    viewModelSubtitleB = (java.lang.String) viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nearby
                    viewModelNearby = viewModel.nearby;
                }
                updateRegistration(2, viewModelNearby);

                if (viewModelNearby != null) {
                    // read viewModel.nearby.b
                    viewModelNearbyBoolean = (java.lang.Boolean) viewModelNearby.get();
                }

                // a missing value counts as false
                viewModelNearbyB = (viewModelNearbyBoolean == null) ? false : viewModelNearbyBoolean;
                // Example: nearby holding true gives VISIBLE; false, or a null value, field or
                // view model, gives GONE, which removes the icon from layout.
                if(viewModelNearbyB) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read viewModel.nearby.b ? View.VISIBLE : View.GONE
                nearbyAndroidViewVisibilityGONEAndroidViewVisibilityVISIBLE = ((viewModelNearbyB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.iconView.setVisibility(nearbyAndroidViewVisibilityGONEAndroidViewVisibilityVISIBLE);
        }
        // Only a full invalidation attaches the listener, since the same listener object serves
        // for the binding's whole life.
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This runs on a label change, a new view model or a full pass; null text from a
            // missing view model or field is passed on as is.
            TextViewBindingAdapter.setText(this.titleView, viewModelLabelB);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleB);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void select(final int sourceId) {
        // viewModel
        app.ui.airports.AirportItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at tap time, so the latest setViewModel decides the target;
        // without one, the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // An airport takes precedence over a CometariAirport; when both are null nothing
            // happens. Either callback also receives the item's position.
            Airport airport = viewModel.airport;
            if (airport != null) {
                viewModel.listener.onAirportClick(viewModel.position, airport);
            } else {
                CometariAirport cometariAirport = viewModel.cometariAirport;
                if (cometariAirport != null) {
                    viewModel.listener.onCometariAirportClick(viewModel.position, cometariAirport);
                }
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // variable id of the view model
            case 1 :
                // A value of another type fails the cast with ClassCastException; ids other than 1
                // return false so the caller can report an unknown variable.
                setViewModel((app.ui.airports.AirportItemViewModel) (Object) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(app.ui.airports.AirportItemViewModel Model) {
        this.mViewModel = Model;
        synchronized(this) {
            // Bit 0x8 lies in all three field masks, so a new view model rereads and rebinds
            // label, subtitle and nearby on the next pass.
            dirtyFlags |= 0x8L;
        }
        // Observers of this binding are told that the variable with id 1 changed.
        notifyPropertyChanged(1);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.nearby
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.nearby ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.nearby ? View.VISIBLE : View.GONE
    flag mapping end*/
}
