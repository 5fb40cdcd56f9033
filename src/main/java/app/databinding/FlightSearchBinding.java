/*
 * Binds the flight search screen to a FlightSearchViewModel. Five observables in the view model
 * feed the text views and the switch: departure, destination, return and origin texts plus the
 * one-way flag. Clicks on four text views and the floating button come back through
 * IndexClickListener into select(). Each observable change, a new view model or invalidateAll()
 * sets a bit in mDirtyFlags, and requestRebind() later leads to executeBindings(). That method
 * reads and clears the bits under the object lock and updates only the views whose bits are set,
 * while checkedChangeListener writes the switch back into isOneWay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.velrobex.francecalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel;

import java.util.Calendar;

import app.ui.base.BaseViewModel;
import app.ui.selection.IndexClickListener;
import app.calendar.datamanager.DataManager;
import app.flightsearch.DepartureDateClickedAction;
import app.flightsearch.DestinationSearchAction;
import app.flightsearch.FindFlightClickedAction;
import app.flightsearch.FlightSearchView;
import app.flightsearch.ReturnDateClickedAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Acts as the IndexCallback for all five click listeners and tells them apart only by the index
 * each was created with.
 */
public final class FlightSearchBinding extends FlightSearchBindingBase implements IndexClickListener.IndexCallback {

    public final FrameLayout adViewContainer;

    // Writes the switch state back into the view model.
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean isChecked = mboundView5.isChecked();
            FlightSearchViewModel flightSearchViewModel = viewModel;
            int i = 1;
            // With no view model or no isOneWay field the new switch state is dropped, and nothing
            // else records it.
            if ((flightSearchViewModel != null ? true : false) != false) {
                ObservableBoolean observableBoolean = flightSearchViewModel.isOneWay;
                if ((observableBoolean != null ? i : 0) != 0) {
                    observableBoolean.set(isChecked);
                }
            }
        }
    };

    /**
     * The one-way switch from binding slot 5. executeBindings pushes isOneWay into it and
     * checkedChangeListener pulls its state back out.
     */
    public final SwitchCompat mboundView5;
    /**
     * Click listeners routed to select(): index 1 on the origin view, 2 on destination, 3 on
     * departure date, 4 on return date and 5 on the floating button, as set in the constructor and
     * attached in executeBindings.
     */
    public final IndexClickListener mCallback10;
    public final IndexClickListener mCallback13;

    public final IndexClickListener mCallback14;

    public final IndexClickListener mCallback17;

    public final IndexClickListener mCallback18;

    /**
     * Pending updates as bits: 0x1 departureDateText, 0x2 isOneWay, 0x4 destinationText, 0x8
     * returnDateText, 0x10 originText, 0x20 a new view model, 0x40 a full invalidate. It starts at
     * -1, so every bit is set until the constructor's invalidateAll() replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps view ids to binding slots 7, 8 and 9, so mapBindings places these views by id rather
     * than by binding tag.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 7);
        VIEW_ID_MAP.put(R.id.linear_layout_bottom_portion, 8);
        VIEW_ID_MAP.put(R.id.frame_layout_adview, 9);
    }

    public FlightSearchBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and fills an array of 10 slots. Slots not listed in
        // VIEW_ID_MAP are found through the layout's binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_ID_MAP));
    }

    private FlightSearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (Button) bindings[6], (FrameLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[2], (Toolbar) bindings[7]);
        // Clears the binding tags mapBindings used to find these views, now that each view is held
        // in a field.
        this.ourfloatingActionButton.setTag(null);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        this.adViewContainer = rootLayout;
        rootLayout.setTag(null);
        SwitchCompat switchCompat = (SwitchCompat) bindings[5];
        this.mboundView5 = switchCompat;
        switchCompat.setTag(null);
        this.textViewOrigin.setTag(null);
        this.textViewDestination.setTag(null);
        this.textViewDepartureDate.setTag(null);
        this.textViewReturnDate.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // The number given to each listener is what select() switches on; the field name plays no
        // part.
        this.mCallback17 = new IndexClickListener(this, 4);
        this.mCallback13 = new IndexClickListener(this, 2);
        this.mCallback18 = new IndexClickListener(this, 5);
        this.mCallback14 = new IndexClickListener(this, 3);
        this.mCallback10 = new IndexClickListener(this, 1);
        // Sets the 0x40 bit and schedules the first executeBindings, which attaches every listener
        // and reads every observable.
        invalidateAll();
    }

    @Override
    public final void select(int index) {
        int i = 1;
        if (index != i) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            FlightSearchViewModel flightSearchViewModel = this.viewModel;
                            if ((flightSearchViewModel != null ? true : false) != false) {
                                Airport originAirport = flightSearchViewModel.originAirport;
                                String emptyCode = "";
                                // A missing airport gives an empty code rather than null, so the
                                // calls below never receive a null code.
                                String originCode = originAirport != null ? originAirport.getSkyscannerParamCode() : emptyCode;
                                if (flightSearchViewModel.originAirport != null) {
                                    // The action runs asynchronously in viewModelScope. It is
                                    // cancelled with the view model and may finish after the
                                    // navigation below has already happened.
                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(flightSearchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new FindFlightClickedAction(flightSearchViewModel).execute(completion));
                                }
                                Airport destinationAirport = flightSearchViewModel.destinationAirport;
                                String destinationCode = destinationAirport != null ? destinationAirport.getSkyscannerParamCode() : emptyCode;
                                if (destinationAirport != null) {
                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(flightSearchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new DestinationSearchAction(flightSearchViewModel).execute(completion));
                                }
                                // With no origin airport the navigator is sent to a fixed start
                                // page, and the search is still recorded through the data manager.
                                if (flightSearchViewModel.originAirport == null) {
                                    FlightSearchView flightSearchView = flightSearchViewModel.navigator;
                                    if (flightSearchView != null) {
                                        flightSearchViewModel.getDataManager().recordFlightSearch();
                                        flightSearchView.showAirport("https://www.skyscanner.com/");
                                    }
                                } else {
                                    FlightSearchView flightSearchView = flightSearchViewModel.navigator;
                                    if (flightSearchView != null) {
                                        DataManager dataManager = flightSearchViewModel.getDataManager();
                                        Calendar departureDate = flightSearchViewModel.departureDate;
                                        // checkNotNull throws NullPointerException when a date is
                                        // unset. The return date is checked before isOneWay is
                                        // read, so both dates must be set before the button is
                                        // pressed, even for a one-way trip.
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(departureDate);
                                        Calendar returnDate = flightSearchViewModel.returnDate;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(returnDate);
                                        // For a one-way trip the return date goes in as null. For
                                        // example, with isOneWay true only origin code,
                                        // destination code and departure date reach
                                        // formatDateRange.
                                        flightSearchView.showAirport(dataManager.formatDateRange(originCode, destinationCode, departureDate, flightSearchViewModel.isOneWay.get() ? null : returnDate));
                                    }
                                }
                            }
                        }
                    } else {
                        FlightSearchViewModel flightSearchViewModel = this.viewModel;
                        if ((flightSearchViewModel != null ? true : false) != false) {
                            flightSearchViewModel.getClass();
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(flightSearchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new ReturnDateClickedAction(flightSearchViewModel).execute(completion));
                        }
                    }
                } else {
                    FlightSearchViewModel flightSearchViewModel = this.viewModel;
                    if ((flightSearchViewModel != null ? true : false) != false) {
                        flightSearchViewModel.getClass();
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(flightSearchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new DepartureDateClickedAction(flightSearchViewModel).execute(completion));
                    }
                }
            } else {
                // Index 2 turns round trip off on the navigator, and index 1 below turns it on.
                // The navigator is cast to FlightSearchView from the base view model.
                BaseViewModel baseViewModel = this.viewModel;
                if ((baseViewModel != null ? true : false) != false) {
                    FlightSearchView flightSearchView = (FlightSearchView) baseViewModel.navigator;
                    if (flightSearchView != null) {
                        flightSearchView.setRoundTrip(false);
                    }
                }
            }
        } else {
            BaseViewModel baseViewModel = this.viewModel;
            if ((baseViewModel != null ? true : false) != false) {
                FlightSearchView flightSearchView = (FlightSearchView) baseViewModel.navigator;
                if (flightSearchView != null) {
                    flightSearchView.setRoundTrip(true);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            ObservableField field = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            }
        } else if (localFieldId != 1) {
            if (localFieldId != 2) {
                if (localFieldId != 3) {
                    if (localFieldId != 4) {
                        return false;
                    }
                    ObservableField field = (ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x10;
                        }
                        return true;
                    }
                } else {
                    ObservableField field = (ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                }
            } else {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            }
        } else {
            ObservableBoolean observableBoolean = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object viewModel) {
        if (1 == index) {
            this.viewModel = (FlightSearchViewModel) viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String departureDate;
        boolean departureDateEnabled;
        String destination;
        String returnDate;
        String origin;
        int departureDateVisibility;
        boolean oneWay;
        // Takes a snapshot and clears it under the lock. A change arriving during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FlightSearchViewModel flightSearchViewModel = this.viewModel;
        if ((dirtyFlags & 0x7F) != 0) {
            if ((dirtyFlags & 0x61) != 0) {
                ObservableField departureDateField;
                if (flightSearchViewModel != null) {
                    departureDateField = flightSearchViewModel.departureDateText;
                } else {
                    departureDateField = null;
                }
                // updateRegistration moves the slot 0 listener to the current field, or drops it
                // when there is no view model, so later changes reach onFieldChange.
                updateRegistration(0, departureDateField);
                if (departureDateField != null) {
                    departureDate = (String) departureDateField.get();
                } else {
                    departureDate = null;
                }
            } else {
                departureDate = null;
            }
            long oneWayFlags = dirtyFlags & 0x62;
            if (oneWayFlags != 0) {
                ObservableBoolean isOneWay;
                if (flightSearchViewModel != null) {
                    isOneWay = flightSearchViewModel.isOneWay;
                } else {
                    isOneWay = null;
                }
                updateRegistration(1, isOneWay);
                if (isOneWay != null) {
                    oneWay = isOneWay.get();
                } else {
                    // Without a view model or flag the trip counts as a round trip: switch off,
                    // and the return date enabled and visible.
                    oneWay = false;
                }
                // The return date view is enabled and shown (0, View.VISIBLE) only when not
                // one-way. Otherwise it is disabled and GONE (8).
                departureDateEnabled = !oneWay;
                if (oneWayFlags != 0) {
                    dirtyFlags |= departureDateEnabled ? 0x100 : 0x80;
                }
                if (departureDateEnabled) {
                    departureDateVisibility = 0;
                } else {
                    departureDateVisibility = 8;
                }
            } else {
                // These defaults never reach the views, because the 0x62 block below runs only
                // when this branch was skipped.
                departureDateEnabled = false;
                departureDateVisibility = 0;
                oneWay = false;
            }
            if ((dirtyFlags & 0x64) != 0) {
                ObservableField destinationField;
                if (flightSearchViewModel != null) {
                    destinationField = flightSearchViewModel.destinationText;
                } else {
                    destinationField = null;
                }
                updateRegistration(2, destinationField);
                if (destinationField != null) {
                    destination = (String) destinationField.get();
                } else {
                    destination = null;
                }
            } else {
                destination = null;
            }
            if ((dirtyFlags & 0x68) != 0) {
                ObservableField returnDateField;
                if (flightSearchViewModel != null) {
                    returnDateField = flightSearchViewModel.returnDateText;
                } else {
                    returnDateField = null;
                }
                updateRegistration(3, returnDateField);
                if (returnDateField != null) {
                    returnDate = (String) returnDateField.get();
                } else {
                    returnDate = null;
                }
            } else {
                returnDate = null;
            }
            if ((dirtyFlags & 0x70) != 0) {
                ObservableField originField;
                if (flightSearchViewModel != null) {
                    originField = flightSearchViewModel.originText;
                } else {
                    originField = null;
                }
                updateRegistration(4, originField);
                if (originField != null) {
                    origin = (String) originField.get();
                } else {
                    origin = null;
                }
            } else {
                origin = null;
            }
        } else {
            origin = null;
            departureDate = null;
            destination = null;
            returnDate = null;
            departureDateEnabled = false;
            oneWay = false;
            departureDateVisibility = 0;
        }
        // Listeners are attached only on a full invalidate, which the constructor always does, so
        // they stay in place when the view model is later replaced.
        if ((dirtyFlags & 0x40) != 0) {
            this.ourfloatingActionButton.setOnClickListener(this.mCallback18);
            SwitchCompat switchCompat = this.mboundView5;
            InverseBindingListener listener = this.checkedChangeListener;
            if (listener == null) {
                ((CompoundButton) switchCompat).setOnCheckedChangeListener(null);
            } else {
                // Installs a checked-change listener that calls checkedChangeListener.onChange,
                // which pushes the user's toggle into isOneWay.
                CompoundButtonBindingAdapter.setListeners((CompoundButton) switchCompat, null, listener);
            }
            this.textViewOrigin.setOnClickListener(this.mCallback10);
            this.textViewDestination.setOnClickListener(this.mCallback13);
            this.textViewDepartureDate.setOnClickListener(this.mCallback14);
            this.textViewReturnDate.setOnClickListener(this.mCallback17);
        }
        if ((dirtyFlags & 0x62) != 0) {
            // Skips setChecked when the switch already shows the value, so no redundant change
            // event is sent back into isOneWay.
            if (this.mboundView5.isChecked() != oneWay) {
                this.mboundView5.setChecked(oneWay);
            }
            this.textViewReturnDate.setEnabled(departureDateEnabled);
            this.textViewReturnDate.setVisibility(departureDateVisibility);
        }
        // Each text view is written only when its own field bit, 0x20 or 0x40 is set. It uses the
        // value read above, which is null when there is no view model or field.
        if ((dirtyFlags & 0x70) != 0) {
            TextViewBindingAdapter.setText(this.textViewOrigin, origin);
        }
        if ((dirtyFlags & 0x64) != 0) {
            TextViewBindingAdapter.setText(this.textViewDestination, destination);
        }
        if ((dirtyFlags & 0x61) != 0) {
            TextViewBindingAdapter.setText(this.textViewDepartureDate, departureDate);
        }
        if ((dirtyFlags & 0x68) != 0) {
            TextViewBindingAdapter.setText(this.textViewReturnDate, returnDate);
        }
    }
}
