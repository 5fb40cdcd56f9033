package app.flightsearch;

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;

/**
 * FlightSearchInjector casts generatedComponent() to this and calls inject5 once.
 */
public interface InjectCallback {

    public void inject5(FlightSearchActivity activity);
}
