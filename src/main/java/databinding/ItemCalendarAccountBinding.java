package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.accounts.CalendarAccountViewModel2;

/**
 * Binding of one calendar account row (item_calendar_account): the card, the on/off check box,
 * the action and detail icons, the account image, the title and the label.
 */
public abstract class ItemCalendarAccountBinding extends ViewDataBinding {

    public final CardView cardView;
    public final CheckBox checkBox;
    public final IconTextView actionIcon;
    public final IconTextView detailIcon;
    public final RoundedImageView accountImage;
    public final TextView titleText;
    public final TextView labelText;
    public CalendarAccountViewModel2 viewModel;

    public ItemCalendarAccountBinding(Object bindingComponent, View root, CardView cardView, CheckBox checkBox,
                                      IconTextView actionIcon, IconTextView detailIcon, RoundedImageView accountImage,
                                      TextView titleText, TextView labelText) {
        super(bindingComponent, root, 5);
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.actionIcon = actionIcon;
        this.detailIcon = detailIcon;
        this.accountImage = accountImage;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    public abstract void setAccountViewModel(CalendarAccountViewModel2 accountViewModel);

    /** The row's view model, as the list's view holder sets it. */
    public void setViewModel(CalendarAccountViewModel2 viewModel) {
        setAccountViewModel(viewModel);
    }
}
