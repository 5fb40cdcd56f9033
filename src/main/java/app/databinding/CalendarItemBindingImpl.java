/*
 * Binds one calendar item card to an ExhibitionItemViewModel whose six ObservableField<String>
 * values fill an image and five text views, and whose item listener gets clicks on the inner
 * layout. Each field has its own observable slot 0 to 5 with dirty bits 1 to 32; bit 64 marks a
 * new view model and bit 128 a full invalidation. onFieldChange and setItemViewModel set bits and
 * ask for a rebind. executeBindings takes the bits, re-reads only the fields they cover and pushes
 * them to their views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.ui.selection.IndexClickListener;
import ui.exhibition.ExhibitionItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.francecalendar.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CalendarItemBindingImpl extends CalendarItemBinding
        implements IndexClickListener.IndexCallback {

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to exactly 128.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;
    public final IndexClickListener clickListener;

    public CalendarItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    /**
     * Layout slots are 0 card view, 1 inner RelativeLayout, 2 image, 3 date, 4 subtitle, 5 note, 6
     * amount and 7 title; they are passed in the base constructor's parameter order, not slot
     * order.
     */
    private CalendarItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                ((CardView) bindings[0]),
                ((RoundedImageView) bindings[2]),
                ((TextView) bindings[6]),
                ((TextView) bindings[3]),
                ((TextView) bindings[5]),
                ((TextView) bindings[4]),
                ((TextView) bindings[7])
        );

        this.cardView.setTag(null);

        this.roundedImageView.setTag(null);

        this.rootLayout  = ((RelativeLayout) bindings[1]);
        this.rootLayout.setTag(null);

        this.textViewAmount.setTag(null);

        this.textViewDate.setTag(null);

        this.textViewNote.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewTitle.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // A single listener is enough, since select ignores the index it receives.
        this.clickListener = new IndexClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void select(int index) {
        // A click is dropped when no view model or no item listener is set.
        ExhibitionItemViewModel vm = this.itemViewModel;
        if (vm != null && vm.itemListener != null) {
            vm.itemListener.onDetailsClick();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask in executeBindings, so a full invalidation re-reads all six
            // fields and re-attaches the click listener.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean result = false;
        // Slot n sets bit 1 shifted left by n, so slot 3, eventLocation, sets 8. Unknown slots and
        // field ids other than 0 return false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                ObservableField observableField = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    result = true;
                }
                return result;
            case 1 :
                observableField = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    result = true;
                }
                return result;
            case 2 :
                observableField = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    result = true;
                }
                return result;
            case 3 :
                observableField = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    result = true;
                }
                return result;
            case 4 :
                observableField = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    result = true;
                }
                return result;
            case 5 :
                observableField = (ObservableField) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    result = true;
                }
                return result;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        boolean result = true;
        // Id 1 goes through setItemViewModel, so the dirty bit and rebind request match a direct
        // call.
        if (variableId == 1) {
            this.setItemViewModel((ExhibitionItemViewModel) (Object) baseViewModel);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExhibitionItemViewModel exhibitionItemViewModel =  this.itemViewModel;
        String dateText = null;
        String imageUrl = null;
        String categoryName = null;
        String countdownText = null;
        String eventName = null;
        String eventLocation = null;

        // Each inner mask is 0xc0, the view-model and invalidation bits, plus one field bit. With
        // flags 8 after only a location change, just the 0xc8 branch runs and only textViewNote is
        // set.
        if ((0xffL & flags) != 0L) {
            if ((flags & 0xc1L) != 0L) {
                ObservableField<String> imageUrlRef = null;
                if (exhibitionItemViewModel != null) {
                    imageUrlRef = exhibitionItemViewModel.imageUrl;
                }
                // Points slot 0 at the current model's field; a null model leaves imageUrl null
                // and clears the slot, and the five blocks below follow the same pattern.
                updateRegistration(0, imageUrlRef);
                if (imageUrlRef != null) {
                    imageUrl = imageUrlRef.get();
                }
            }
            if ((flags & 0xc2L) != 0L) {
                ObservableField<String> categoryRef = null;
                if (exhibitionItemViewModel != null) {
                    categoryRef = exhibitionItemViewModel.categoryName;
                }
                updateRegistration(1, categoryRef);
                if (categoryRef != null) {
                    categoryName = (String) categoryRef.get();
                }
            }
            if ((flags & 0xc4L) != 0L) {
                ObservableField<String> eventRef = null;
                if (exhibitionItemViewModel != null) {
                    eventRef = exhibitionItemViewModel.eventName;
                }
                updateRegistration(2, eventRef);
                if (eventRef != null) {
                    eventName = (String) eventRef.get();
                }
            }
            if ((flags & 0xc8L) != 0L) {
                ObservableField<String> locationRef = null;
                if (exhibitionItemViewModel != null) {
                    locationRef = exhibitionItemViewModel.eventLocation;
                }
                updateRegistration(3, locationRef);
                if (locationRef != null) {
                    eventLocation = (String) locationRef.get();
                }
            }
            if ((flags & 0xd0L) != 0L) {
                ObservableField<String> countdownRef = null;
                if (exhibitionItemViewModel != null) {
                    countdownRef = exhibitionItemViewModel.countdownText;
                }
                updateRegistration(4, countdownRef);
                if (countdownRef != null) {
                    countdownText = (String) countdownRef.get();
                }
            }
            if ((flags & 0xe0L) != 0L) {
                ObservableField<String> dateRef = null;
                if (exhibitionItemViewModel != null) {
                    dateRef = exhibitionItemViewModel.dateText;
                }
                updateRegistration(5, dateRef);
                if (dateRef != null) {
                    dateText = (String) dateRef.get();
                }
            }
        }
        if ((flags & 0xc1L) != 0L) {
            BindingAdapters.loadRoundedImage(this.roundedImageView, imageUrl);
        }
        // Only bit 128 sets the click listener, so a new view model alone does not re-attach it.
        if ((flags & 0x80L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Fields pair with views as the code has them, not by view name: countdownText fills
        // textViewAmount, categoryName textViewDate, eventLocation textViewNote, eventName
        // textViewSubtitle and dateText textViewTitle.
        if ((flags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewAmount, countdownText);
        }
        if ((flags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewDate, categoryName);
        }
        if ((flags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewNote, eventLocation);
        }
        if ((flags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewSubtitle, eventName);
        }
        if ((flags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewTitle, dateText);
        }
    }

    @Override
    public final void setItemViewModel(ExhibitionItemViewModel exhibitionItemViewModel) {
        // The model is stored first, then bit 64 makes the next pass re-read every field from it
        // and move all six registrations onto it.
        this.itemViewModel = exhibitionItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        // Property id 1 matches the variable id that setVariable accepts for this model.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }
}
