package ralbelia

import app.ui.base.BaseView
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport

/**
 * The airport picker screen as its view model and listeners drive it.
 */
interface RalbeLiaView : BaseView {
    fun hideKeyboard()

    fun requestLocationPermission()

    fun onAirportSelected(airport: Airport)
}
