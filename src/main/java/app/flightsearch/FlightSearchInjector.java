package app.flightsearch;

import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.Hilt_FlightSearchActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class FlightSearchInjector implements OnContextAvailableListener {
    @Override
    public final void onContextAvailable(Context context) {
        // The flag makes repeated calls inject only once. It is set before injecting, so an
        // inject that throws is not retried.
        if (!activity.injected) {
            activity.injected = true;
            InjectCallback unsafe = (InjectCallback) activity.generatedComponent();
            // Fails fast when the activity is not a FlightSearchActivity
            FlightSearchActivity flightSearchActivity = (FlightSearchActivity) activity;
            unsafe.inject5(flightSearchActivity);
        }
    }

    public final Hilt_FlightSearchActivity activity;

    public FlightSearchInjector(Hilt_FlightSearchActivity activity) {
        super();
        this.activity = activity;
    }
}
