/*
 * Abstract binding that holds a NotificationViewModel in a public field and four views: an
 * IconTextView, a CardView container and title and message TextViews. The constructor stores the
 * views and reserves 5 observable local-field slots in ViewDataBinding; the class has no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.yunocalendar.revamp.ui.notificationdialog.NotificationViewModel;

public abstract class NotificationBinding extends ViewDataBinding {

    // controller
    public NotificationViewModel viewModel;

    // views
    public final IconTextView iconText;
    public final CardView cardContainer;
    public final TextView titleText;
    public final TextView messageText;

    public NotificationBinding(Object bindableComponent, View root, IconTextView iconText, CardView cardContainer, TextView titleText, TextView messageText) {
        super(bindableComponent, root, 5);
        this.iconText = iconText;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
