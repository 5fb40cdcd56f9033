/*
 * Binds an EventItemModel to a card row. The model's title, date text and location fill three text
 * views, its color tints a divider, and the location view is hidden when the location has no text.
 * The model variable and each of its four observable fields own one bit in mDirtyFlags. Change
 * callbacks and setViewModel set bits and request a rebind, and executeBindings takes and clears
 * them and updates only the affected views. A single click listener on the container calls select,
 * which passes the model's event and position to the model's listener.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.event.adapter.EventItemModel;
import app.ui.selection.IndexClickListener;
import com.velrobex.francecalendar.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Flag bits are: 1 title, 2 dateText, 4 color, 8 location, 16 the model variable, and 32 full
 * invalidation. Each mask adds 16 and 32 to one field's bit, for example 52 = 4 + 16 + 32 for the
 * color.
 */
public final class NotificationItemBinding extends CardTextBinding implements IndexClickListener.IndexCallback {

    public long mDirtyFlags = -1L;

    final public LinearLayout container;
    final public View divider;
    final public IndexClickListener clickCallback;

    public NotificationItemBinding(
            DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, and no id map, so every view is found through the layout's
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private NotificationItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (CardView) bindings[0],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listeners
        this.clickCallback = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 matches every mask, so the first pass attaches the listener and reads all
            // four fields.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int switchChecker) {
        // Ids 0 to 3 are the indices executeBindings passes to updateRegistration for title,
        // dateText, color and location. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, switchChecker);
            case 1:
                return onChangeViewModelDateText((androidx.databinding.ObservableField<String>) object, switchChecker);
            case 2:
                return onChangeViewModelColor((androidx.databinding.ObservableField<Integer>) object, switchChecker);
            case 3:
                return onChangeViewModelLocation((androidx.databinding.ObservableField<String>) object, switchChecker);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(
            androidx.databinding.ObservableField<String> ViewModelTitle, int switchChecker) {
        // Only a whole-observable change (switchChecker 0) marks the field dirty; the other
        // handlers below follow the same rule.
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelDateText(
            androidx.databinding.ObservableField<String> ViewModelDateText, int switchChecker) {
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelColor(
            androidx.databinding.ObservableField<Integer> ViewModelColor, int switchChecker) {
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelLocation(
            androidx.databinding.ObservableField<String> ViewModelLocation, int switchChecker) {
        if (switchChecker != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        boolean isDataBitsCase = true;
        if (1 == variableId) {
            // Routes through setViewModel, so both entry points set bit 16 and request a rebind.
            setViewModel((EventItemModel) (Object) baseViewModel);
        } else {
            isDataBitsCase = false;
        }
        return isDataBitsCase;
    }

    @Override
    public final void setViewModel(EventItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every update mask, so a new model re-registers and rereads all four
            // fields.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a change arriving mid-pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String locationTitleTextLocation = null;
        androidx.databinding.ObservableField<String> viewModelDateText = null;
        EventItemModel viewModel = this.mViewModel;
        int dividerTintViewModelColor = 0;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        int locationTitleTextVISIBLEViewModelLocationTextLocationTitleTextGONE = 0;
        androidx.databinding.ObservableField<Integer> viewModelColor = null;
        androidx.databinding.ObservableField<String> viewModelLocation = null;
        String actionTextTitle = null;
        Integer viewModelColorGet = null;
        String subtitleTextDateText = null;

        if ((dirtyFlags & 63L) != 0) {
            // Example: a title change sets bit 1. 1 & 49 is nonzero, so the title is reread, while
            // 1 & 50, 1 & 52 and 1 & 56 are zero.
            if ((dirtyFlags & 49L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    actionTextTitle = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 50L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.dateText
                    viewModelDateText = viewModel.dateText;
                }
                updateRegistration(1, viewModelDateText);
                if (viewModelDateText != null) {
                    // read ViewModel.dateText.get()
                    subtitleTextDateText = viewModelDateText.get();
                }
            }
            // A null model, a null observable or a null value all give color 0, which
            // setBackgroundColor draws as fully transparent.
            if ((dirtyFlags & 52L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.color
                    viewModelColor = viewModel.color;
                }
                updateRegistration(2, viewModelColor);
                if (viewModelColor != null) {
                    // read ViewModel.color.get()
                    viewModelColorGet = viewModelColor.get();
                }

                // unbox ViewModel.color.get(), 0 when unset
                if (viewModelColorGet != null) {
                    dividerTintViewModelColor = viewModelColorGet;
                } else {
                    dividerTintViewModelColor = 0;
                }
            }
            if ((dirtyFlags & 56L) != 0) {
                {
                    if (viewModel != null) {
                        // read ViewModel.location
                        viewModelLocation = viewModel.location;
                    }
                    updateRegistration(3, viewModelLocation);
                    if (viewModelLocation != null) {
                        // read ViewModel.location.get()
                        locationTitleTextLocation = viewModelLocation.get();
                    }

                    // read !TextUtils.isEmpty(ViewModel.location.get())
                    boolean locationIsEmpty = !TextUtils.isEmpty(locationTitleTextLocation);
                    // locationIsEmpty is true when the location has text. So a non-empty string
                    // shows titleText, while null or an empty string hides it with GONE.
                    if ((dirtyFlags & 56L) != 0) {
                        if (locationIsEmpty) {
                            dirtyFlags |= 128L;
                        } else {
                            dirtyFlags |= 64L;
                        }
                    }

                    // read !TextUtils.isEmpty(ViewModel.location.get()) ? View.VISIBLE : View.GONE
                    locationTitleTextVISIBLEViewModelLocationTextLocationTitleTextGONE = locationIsEmpty
                            ? View.VISIBLE
                            : View.GONE;
                }
            }
        }

        // The listener is set only on full invalidation. A model change (bit 16) alone does not
        // reattach it.
        if ((dirtyFlags & 32L) != 0) {
            this.container.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 52L) != 0) {
            this.divider.setBackgroundColor(dividerTintViewModelColor);
        }
        if ((dirtyFlags & 50L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextDateText);
        }
        if ((dirtyFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextTitle);
        }
        // Text is set even when the view is being hidden, so an empty location leaves titleText
        // empty and GONE.
        if ((dirtyFlags & 56L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, locationTitleTextLocation);
            this.titleText.setVisibility(locationTitleTextVISIBLEViewModelLocationTextLocationTitleTextGONE);
        }
    }

    @Override
    public final void select(int sourceId) {

        // viewModel
        EventItemModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model, or a model without a listener, the click is ignored. The event and
        // position are read from the model at click time.
        if (viewModelJavaLangObjectNull) {
            EventItemModel.EventClickListener clickListener = viewModel.getListener();
            if (clickListener != null) {
                clickListener.onEventClick(viewModel.getEvent(), viewModel.getPosition());
            }
        }
    }
}
