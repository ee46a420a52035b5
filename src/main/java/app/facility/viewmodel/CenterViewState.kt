package app.facility.viewmodel

import com.quarolor.center.repo.model.CenterEntity

/** What happened with the device location on the facilities tab. */
sealed class CenterViewState {
    /** The device was located. */
    object LocationChanged : CenterViewState()

    /** The device could not be located (permission refused or no fix). */
    object LocationFailed : CenterViewState()

    /** The header's location icon ([res], a drawable): the current center is, or is not, the nearest. */
    class LocationOrigin(val res: Int) : CenterViewState()

    /** The center nearest the device, when it is not the current one (or there is none). */
    class NearestCenter(val center: CenterEntity) : CenterViewState()
}
