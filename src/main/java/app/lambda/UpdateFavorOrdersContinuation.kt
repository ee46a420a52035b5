/*
 * Passes the given favorites list to the facility service's saveFavorOrders inside a coroutine on
 * the view model's scope.
 */
package app.lambda

import androidx.lifecycle.viewModelScope
import com.quarolor.facility.biz.data.FavorFacilityEntity
import kotlinx.coroutines.launch

fun FavorFacilityVM.updateFavorOrders(favors : ArrayList<FavorFacilityEntity>) {
    viewModelScope.launch {
        facilityService.value.saveFavorOrders(favors)
    }
}
