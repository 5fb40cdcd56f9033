/*
 * Keeps one calendar account row in step with a CalendarAccountViewModel2 in both directions.
 * Observable changes and view model swaps set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings takes and clears those bits under the lock and refreshes only
 * the views whose masks match. Taps come back through select, which forwards action and detail
 * taps to the view model's listener or flips isOn, while checkListener copies the check box state
 * into isOn. With no view model set, taps do nothing and a pass gives null texts, no image, an
 * unchecked box and a hidden action icon.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.accounts.CalendarAccountViewModel2;
import app.ui.selection.IndexClickListener;

import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.calendar2u.data.model.NcCalendarAccount;
import com.velrobex.francecalendar.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Binds one calendar account row to a CalendarAccountViewModel2. The dirty bits are 1 for title, 2
 * for icon, 4 for isOn, 8 for showButtons and 16 for label. Bit 32 means the view model was
 * replaced and bit 64 is set by invalidateAll(). o() reads each value through a mask made of its own bit plus
 * 32 and 64.
 */
public final class CalendarAccountItemBinding extends CalendarAccountItemBaseBinding implements IndexClickListener.IndexCallback {

    /**
     * Maps ids that carry no binding expression to slots of the bindings array;
     * linear_layout_buttons goes to slot 8, so mapBindings is asked for 9 slots, 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout buttonsLayout;
    /**
     * Attached to the check box only on passes carrying bit 64; if this field is null at that
     * point, executeBindings removes the check box's change listener instead.
     */
    public androidx.databinding.InverseBindingListener checkListener;
    /**
     * Pending dirty bits; read and written only inside synchronized(this) and reset to 0 at the
     * start of every executeBindings pass.
     */
    public long mDirtyFlags;
    /**
     * The four listeners carry the numbers select switches on: mCallback1 has 1 (actionIcon),
     * mCallback0 has 2 (accountImage), mCallback2 has 3 (detailIcon) and mCallback3 has 4
     * (buttonsLayout).
     */
    public final IndexClickListener mCallback3;
    public final IndexClickListener mCallback1;
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback0;

    public CalendarAccountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and fills a 9-slot array from their layout tags
        // and from sViewsWithIds; the private constructor casts fixed slots, so slot order must
        // match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CalendarAccountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4, 6 and 7 go to the base class; slot 5 stays here as buttonsLayout.
        super(bindingComponent, root, (CardView) bindings[0], (CheckBox) bindings[1], (IconTextView) bindings[2], (IconTextView) bindings[4], (RoundedImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[7]);
        // Writes the check box state back into the view model
        this.checkListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                ObservableBoolean nullCheckedHolder;
                boolean checkedFlag = CalendarAccountItemBinding.this.checkBox.isChecked();
                CalendarAccountViewModel2 viewModel = CalendarAccountItemBinding.this.viewModel;
                // With no view model, or with a null isOn, the new check state has nowhere to go
                // and is dropped.
                if (!(viewModel != null)) {
                    nullCheckedHolder = null;
                } else {
                    nullCheckedHolder = viewModel.isOn;
                }

                if (nullCheckedHolder != null) {
                    nullCheckedHolder.set(checkedFlag);
                }

            }
        };
        mDirtyFlags = -1L;
        // mapBindings found these views by their layout tags; clearing each tag once the view is
        // captured leaves the views untagged.
        cardView.setTag(null);
        checkBox.setTag(null);
        actionIcon.setTag(null);
        detailIcon.setTag(null);
        accountImage.setTag(null);
        buttonsLayout = (LinearLayout) bindings[5];
        buttonsLayout.setTag(null);
        titleText.setTag(null);
        labelText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        mCallback3 = new IndexClickListener(this, 4);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 3);
        mCallback0 = new IndexClickListener(this, 2);
        // invalidateAll() replaces the -1 above with 64. That bit is in every mask, so the first o() pass
        // fills all views and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Cases 1 to 3 pass the row's position and account, read at tap time, to viewModel.listener;
     * both 2 and 3 call onDetailClick. Case 4 negates isOn, which raises bit 4 through the
     * registration on isOn, so the next pass updates the check box.
     */
    @Override
    public final void select(int type) {

        boolean viewModelNotNull = false;

        switch (type) {
            case 1:
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    CalendarAccountViewModel2.CalendarAccountListener listener = viewModel.listener;
                    NcCalendarAccount account = viewModel.account;
                    listener.onActionClick(viewModel.position, account);
                }
                break;

            case 2:
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    CalendarAccountViewModel2.CalendarAccountListener listener = viewModel.listener;
                    NcCalendarAccount account = viewModel.account;
                    listener.onDetailClick(viewModel.position, account);
                }
                break;

            case 3:
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    CalendarAccountViewModel2.CalendarAccountListener listener = viewModel.listener;
                    NcCalendarAccount account = viewModel.account;
                    listener.onDetailClick(viewModel.position, account);
                }
                break;

            case 4:
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    ObservableBoolean observableBoolean = viewModel.isOn;
                    boolean flippedCheck = !observableBoolean.get();
                    observableBoolean.set(flippedCheck);

                }
                break;


        }
    }

    /**
     * True while any bit is set, including the 64 left by the constructor until the first
     * executeBindings pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The flags are overwritten rather than ORed; earlier bits are dropped, but bit 64 is in every
     * mask, so the next pass still refreshes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1 icon, 2
     * isOn, 3 showButtons, 4 label. Each handler sets the matching bit and returns true, and the
     * library then requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelIcon((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelIsOn((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeViewModelShowButtons((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeViewModelLabel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    // A field id of 0 means that all properties of the observable changed
    private boolean onChangeViewModelTitle(ObservableField viewModelTitle, int fieldId) {
        // Any other field id reports a single property that this binding does not read, so it
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIcon(ObservableField viewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsOn(ObservableBoolean viewModelIsOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelShowButtons(ObservableBoolean viewModelShowButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelLabel(ObservableField viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }

        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id returns false and leaves the binding untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setAccountViewModel((CalendarAccountViewModel2) (Object) viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Reads each dirty observable first, registering on the current view model's field under the
     * slot onFieldChange expects, then writes the values to the views under the same masks.
     * Example: after only label changes the flags are 16, so 112 & 16 is nonzero while 97, 98, 100
     * and 104 all miss, and only labelText is refreshed.
     */
    @Override
    public final void executeBindings() {
        String customCalendarViewModelTitle = null;
        Drawable viewModelIcon = null;
        int viewModelVisible = 0;
        boolean customCalendarViewModelIsVisible = false;
        long localDirtyFlags = 0L;
        String customCalendarViewModelLabel = null;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CalendarAccountViewModel2 viewModel = this.viewModel;
        // 127 is the union of the five field bits, 32 and 64; when none is set, nothing is read
        // here.
        if ((127L & localDirtyFlags) != 0L) {
            if ((97L & localDirtyFlags) != 0L) {
                ObservableField ccalendarAccountViewModelTitle = null;
                if (viewModel != null) {
                    ccalendarAccountViewModelTitle = viewModel.title;
                }

                // Registering under slot 0 routes title's notifications to onChangeViewModelTitle;
                // a null here drops the registration made for an earlier view model.
                this.updateRegistration(0, ccalendarAccountViewModelTitle);
                if (ccalendarAccountViewModelTitle != null) {
                    customCalendarViewModelTitle = (String) ccalendarAccountViewModelTitle.get();
                }
            }

            if ((98L & localDirtyFlags) != 0L) {
                ObservableField ccalendarAccountViewModelIcon = null;
                if (viewModel != null) {
                    ccalendarAccountViewModelIcon = viewModel.icon;
                }

                this.updateRegistration(1, ccalendarAccountViewModelIcon);
                if (ccalendarAccountViewModelIcon != null) {
                    viewModelIcon = (Drawable) ccalendarAccountViewModelIcon.get();
                }
            }

            // The same local holds isOn in the next block and showButtons in the one after it.
            ObservableBoolean viewModelIsVisible;
            if ((100L & localDirtyFlags) != 0L) {
                viewModelIsVisible = null;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.isOn;
                }

                this.updateRegistration(2, viewModelIsVisible);
                if (viewModelIsVisible != null) {
                    customCalendarViewModelIsVisible = viewModelIsVisible.get();
                }
            }

            if ((104L & localDirtyFlags) != 0L) {
                viewModelIsVisible = null;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.showButtons;
                }

                this.updateRegistration(3, viewModelIsVisible);
                boolean viewModelShowButtons = false;
                if (viewModelIsVisible != null) {
                    viewModelShowButtons = viewModelIsVisible.get();
                }

                if ((104L & localDirtyFlags) != 0L) {
                    if (viewModelShowButtons) {
                        localDirtyFlags |= 256L;
                    } else {
                        localDirtyFlags |= 128L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so a false or missing showButtons
                // removes actionIcon from the layout.
                viewModelVisible = viewModelShowButtons ? 0 : 8;
            }

            if ((112L & localDirtyFlags) != 0L) {
                ObservableField ccalendarAccountViewModelLabel = null;
                if (viewModel != null) {
                    ccalendarAccountViewModelLabel = viewModel.label;
                }

                this.updateRegistration(4, ccalendarAccountViewModelLabel);
                if (ccalendarAccountViewModelLabel != null) {
                    customCalendarViewModelLabel = (String) ccalendarAccountViewModelLabel.get();
                }
            }
        }

        if ((100L & localDirtyFlags) != 0L) {
            CompoundButton checkBoxButton = this.checkBox;
            // setChecked runs only when the box differs from isOn, so a value that came from the
            // box through checkListener is not pushed back into it.
            if (checkBoxButton.isChecked() != customCalendarViewModelIsVisible) {
                checkBoxButton.setChecked(customCalendarViewModelIsVisible);
            }
        }

        // Listeners are wired only on passes carrying bit 64, which invalidateAll sets; a view
        // model swap alone (bit 32) leaves them in place.
        if ((64L & localDirtyFlags) != 0L) {
            CompoundButton checkBoxButton = this.checkBox;
            androidx.databinding.InverseBindingListener listener = this.checkListener;
            if (listener == null) {
                checkBoxButton.setOnCheckedChangeListener(null);
            } else {
                // setListeners with a null first argument installs one change listener that only
                // reports to checkListener.
                CompoundButtonBindingAdapter.setListeners(checkBoxButton, null, listener);
            }
            this.actionIcon.setOnClickListener(this.mCallback1);
            this.detailIcon.setOnClickListener(this.mCallback2);
            this.accountImage.setOnClickListener(this.mCallback0);
            this.buttonsLayout.setOnClickListener(this.mCallback3);
        }

        if ((104L & localDirtyFlags) != 0L) {
            this.actionIcon.setVisibility(viewModelVisible);
        }

        // A null icon clears the image.
        if ((98L & localDirtyFlags) != 0L) {
            this.accountImage.setImageDrawable(viewModelIcon);
        }

        if ((97L & localDirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.titleText, customCalendarViewModelTitle);
        }

        if ((112L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, customCalendarViewModelLabel);
        }

    }

    /**
     * Bit 32 is in every field mask, so the next pass rereads all five fields from the new view
     * model and moves every registration to them; notifyPropertyChanged(1) tells observers of this
     * binding that variable 1 changed.
     */
    @Override
    public final void setAccountViewModel(CalendarAccountViewModel2 accountViewModel) {
        this.viewModel = accountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_buttons, 8);
    }
}
