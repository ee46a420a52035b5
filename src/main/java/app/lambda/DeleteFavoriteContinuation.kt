/*
 * Launches a coroutine on the view model's scope that asks the facility service to remove a
 * favorite by its business and own identifiers.
 */
package app.lambda

import androidx.lifecycle.viewModelScope
import com.quarolor.facility.biz.data.FavorFacilityEntity
import kotlinx.coroutines.launch

fun FavorFacilityVM.deleteFavorite(favorEntity: FavorFacilityEntity) {
    viewModelScope.launch {
        facilityService.value.removeFavorite(favorEntity.businessUuid, favorEntity.uuid)
    }
}
