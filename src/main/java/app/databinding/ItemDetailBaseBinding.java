/*
 * Holds the image and nine text views of a discovery item detail layout, together with the
 * DiscoveryItemViewModel a subclass binds from, and requires subclasses to implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.discovery.DiscoveryItemViewModel;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {

    public DiscoveryItemViewModel viewModel;
    public static final int defaultIndex = 0;

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView durationView;
    public final TextView stopsView;
    public final TextView airlineView;
    public final TextView noteView;

    public ItemDetailBaseBinding(Object bindingComponent, View root, ImageView imageView, TextView titleView, TextView subtitleView, TextView dateView, TextView priceView, TextView timeView, TextView durationView, TextView stopsView, TextView airlineView, TextView noteView) {
        // Nine observable slots are reserved, so a subclass must keep its local field ids between
        // 0 and 8.
        super(bindingComponent, root, 9);

        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.timeView = timeView;
        this.durationView = durationView;
        this.stopsView = stopsView;
        this.airlineView = airlineView;
        this.noteView = noteView;
    }

    public abstract void setViewModel(DiscoveryItemViewModel viewModel);
}
