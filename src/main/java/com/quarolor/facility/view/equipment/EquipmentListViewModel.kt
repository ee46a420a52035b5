package com.quarolor.facility.view.equipment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.quarolor.facility.repo.EquipmentRepo
import com.quarolor.facility.repo.model.EquipmentListReq
import com.quarolor.facility.repo.model.EquipmentValidateReq
import kotlinx.coroutines.launch
import org.kodein.di.DI

/** The found-equipment screen's state: the preference looked up ([request]) and the last booking ([validated]). */
class EquipmentListViewModel(di: DI) : ViewModel() {
    private val repo = EquipmentRepo(di)

    val request = MutableLiveData<EquipmentListReq>()

    /** The last booking: true when it went through. */
    val validated = MutableLiveData<ApiResult<Boolean>>()

    fun validate(req: EquipmentValidateReq) {
        viewModelScope.launch { validated.value = repo.validate(req) }
    }

    /** Builds the view model with the DI of its screen (ValueFactory kind 2). */
    class EquipmentViewModelFactory(private val di: DI) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EquipmentListViewModel(di) as T
    }
}
