package app.flightsearch;

/**
 * FlightSearchInjector casts A1() to this and calls inject5 once.
 */
public interface InjectCallback {

    public void inject5();
}
