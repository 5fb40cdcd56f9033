package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * This module's name for the item_cometari_airport binding base; the card and the view model live
 * in databinding.ItemCometariAirportBinding, the type the airport list adapter holds.
 */
public abstract class CardBaseBinding extends databinding.ItemCometariAirportBinding {

    public CardBaseBinding(Object bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, cardView);
    }
}
