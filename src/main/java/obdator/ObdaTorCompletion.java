/*
 * Receives the activity so setup can be finished on it; ObdaTorCallback calls it once per
 * activity.
 */
package obdator;

import com.velrobex.yunocalendar.revamp.ui.obdator.ObdaTorActivity;

public interface ObdaTorCompletion {
    void onComplete(ObdaTorActivity activity);
}
