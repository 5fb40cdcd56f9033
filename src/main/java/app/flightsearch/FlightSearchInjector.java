package app.flightsearch;

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.Hilt_FlightSearchActivity;

public final class FlightSearchInjector implements d.b_2 {
    @Override
    public final void a() {
        // The flag makes repeated a() calls inject only once. It is set before injecting, so an
        // inject that throws is not retried.
        if (!activity.injected) {
            activity.injected = true;
            InjectCallback unsafe = (InjectCallback) activity.A1();
            // Fails fast when the activity is not a FlightSearchActivity
            FlightSearchActivity flightSearchActivity = (FlightSearchActivity) activity;
            unsafe.inject5();
        }
    }

    public final Hilt_FlightSearchActivity activity;

    public FlightSearchInjector(Hilt_FlightSearchActivity activity) {
        super();
        this.activity = activity;
    }
}
