/*
 * Declares the views and view model of a calendar item card, which CalendarItemBindingImpl fills
 * from its layout slots and keeps bound. The 6 given to ViewDataBinding reserves six observable
 * slots, one for each ObservableField the implementation watches. The views are final and fixed at
 * construction, while the item view model can be swapped through setItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ui.exhibition.ExhibitionItemViewModel;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CalendarItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final RoundedImageView roundedImageView;
    public final TextView textViewAmount;
    public final TextView textViewDate;
    public final TextView textViewNote;
    public final TextView textViewSubtitle;
    public final TextView textViewTitle;
    public ExhibitionItemViewModel itemViewModel;

    public static final int NO_ID = 0;

    public CalendarItemBinding(Object obj, View view,   CardView cardView, RoundedImageView roundedImageView, TextView textViewAmount,TextView textViewDate,  TextView textViewNote,
                               TextView textViewSubtitle, TextView textViewTitle) {
        super(obj, view, 6);
        this.cardView = cardView;
        this.roundedImageView = roundedImageView;
        this.textViewAmount = textViewAmount;
        this.textViewDate = textViewDate;
        this.textViewNote = textViewNote;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

   /**
    * CalendarItemBindingImpl also sends setVariable id 1 here, so both paths store the model and
    * mark it dirty the same way.
    */
   public abstract void setItemViewModel(ExhibitionItemViewModel exhibitionItemViewModel);
}
