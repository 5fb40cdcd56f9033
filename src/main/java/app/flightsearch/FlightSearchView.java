/*
 * Screen contract for flight search: the trip type, the traveller counts and the chosen airport.
 */
package app.flightsearch;

import app.ui.base.BaseView;

public interface FlightSearchView extends BaseView{

    public void setRoundTrip(boolean isRoundTrip);

    public void updateTravellerCount(int travellerCount, boolean isAdult);

    public void showAirport(String currentAirportCode);
}
