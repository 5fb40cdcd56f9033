/*
 * Handles clicks in the airport list. A plain airport click is passed to the view model's
 * navigator as the selected airport, or dropped when no navigator is set. Header clicks and the
 * other airport type do nothing.
 */
package app.ralbelia

import app.ui.airports.AirportItemViewModel
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport
import com.velrobex.yunocalendar.revamp.ui.ralbelia.RalbeLiaActivity

class AirportClickListener(
    private val activity: RalbeLiaActivity,
) : AirportItemViewModel.AirportClickListener {
    override fun onAirportClick(position: Int, item: Airport) {
        activity.viewModel.navigator?.onAirportSelected(item)
    }

    override fun onCometariAirportClick(position: Int, item: CometariAirport) {

    }

    override fun onHeaderClick() {

    }
}
