package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * This module's name for the item_calendar_account binding base; the views and the view model
 * live in databinding.ItemCalendarAccountBinding, the type the account list adapter holds.
 */
public abstract class CalendarAccountItemBaseBinding extends databinding.ItemCalendarAccountBinding {

    public CalendarAccountItemBaseBinding(Object bindingComponent, View root, CardView cardView, CheckBox checkBox,
                                          IconTextView actionIcon, IconTextView detailIcon, RoundedImageView accountImage,
                                          TextView titleText, TextView labelText) {
        super(bindingComponent, root, cardView, checkBox, actionIcon, detailIcon, accountImage, titleText, labelText);
    }
}
