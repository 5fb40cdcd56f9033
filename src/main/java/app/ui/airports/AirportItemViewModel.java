/*
 * Builds the display state for one airport row from either a CometariAirport or an Airport. The
 * label is the code in brackets followed by the name. The subtitle is city plus country, or the
 * country alone when there is no city. A nearby flag comes from the model. All three are wrapped
 * in ObservableFields for data binding. Exactly one of the two model fields is non-null, set by
 * whichever constructor ran. The row position is kept so a click can report which row was tapped.
 */
package app.ui.airports;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;

import header.ItemListenerHolder;

public final class AirportItemViewModel {

    public final CometariAirport cometariAirport;
    public final Airport airport;
    public final int position;
    public final AirportClickListener adapter;
    /** The same listener as adapter, under the name the row bindings read. */
    public final AirportClickListener listener;
    public final ObservableField<String> label;
    public final ObservableField<String> subtitle;
    public final ObservableField<Boolean> nearby;

    /**
     * Example label: code "ABC" and name "Central" give "(ABC) Central".
     */
    public AirportItemViewModel(CometariAirport cometariAirport, int position,
        AirportClickListener adapter) {
        this.airport = null;
        this.cometariAirport = cometariAirport;
        this.position = position;
        this.adapter = adapter;
        this.listener = adapter;
        this.label =
            new ObservableField<>("(" + cometariAirport.getCode() + ") " + cometariAirport.getName());
        // TextUtils.isEmpty is true for null as well as "", so a missing city yields just the
        // country code rather than a leading ", ". For example, city "Lyon" with code "FR" gives
        // "Lyon, FR".
        if (!TextUtils.isEmpty(cometariAirport.getCity())) {
            this.subtitle = new ObservableField<>(
                cometariAirport.getCity() + ", " + cometariAirport.getCountryCode());
        } else {
            this.subtitle = new ObservableField<>(cometariAirport.getCountryCode());
        }
        this.nearby = new ObservableField<>(cometariAirport.isNearbyAirport());
    }

    /**
     * Mirrors the other constructor but reads getCountry instead of getCountryCode for the
     * subtitle.
     */
    public AirportItemViewModel(Airport airport, int position, AirportClickListener adapter) {
        this.airport = airport;
        this.cometariAirport = null;
        this.position = position;
        this.adapter = adapter;
        this.listener = adapter;
        this.label = new ObservableField<>("(" + airport.getCode() + ") " + airport.getName());
        if (!TextUtils.isEmpty(airport.getCity())) {
            this.subtitle = new ObservableField<>(airport.getCity() + ", " + airport.getCountry());
        } else {
            this.subtitle = new ObservableField<>(airport.getCountry());
        }
        this.nearby = new ObservableField<>(airport.isNearbyAirport());
    }

    /**
     * Extends the header listener so one object can receive header taps and taps on both row
     * kinds.
     */
    public interface AirportClickListener extends ItemListenerHolder.HeaderClickListener {
        void onCometariAirportClick(int position, CometariAirport model);
        void onAirportClick(int position, Airport model);
    }
}
