package app.flightsearch

import androidx.databinding.Observable
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchViewModel

class FlightSearchPropertyCallback(private val viewModel: FlightSearchViewModel):Observable.OnPropertyChangedCallback(){

    /**
     * Runs on any change of the observed object, whatever propertyId is, so the label is
     * recomputed each time.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        viewModel.apply {
            //show the return date label only when isRoundTrip is false, else make it empty
            if(!isRoundTrip.get()){
                returnDateDisplayLabel.set(returnDateLabel)
            }else{
                returnDateDisplayLabel.set("")
            }
        }
    }

}
