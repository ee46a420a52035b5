package location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model that knows the device location: (latitude, longitude). */
open class LocationViewModel : ViewModel() {
    @JvmField
    val coordinates = MutableLiveData<Pair<Double, Double>>()
}
