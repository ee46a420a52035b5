package com.quarolor.facility.view.equipment

import Ad.s_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.category.api.domain.CategoryEntity
import com.quarolor.center.repo.CenterRepo
import com.quarolor.facility.repo.model.EquipmentListReq
import com.quarolor.facility.repo.model.EquipmentListResp
import com.quarolor.facility.repo.model.EquipmentValidateReq
import kotlinx.coroutines.launch
import network.ResultMapper
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import providers.ServiceProvider
import retrofit2.http.GET
import retrofit2.http.Query
import state.LoadState

/**
 * The equipment page of the facilities tab: the kinds of equipment the current center lends, then,
 * for a preference (kind, time, quantity), the equipment free then ([listLoaded]) and booking one
 * ([validate]). A swipe ([swipeLoadState]) loads the kinds again.
 */
class EquipmentViewModel(di: DI) : ViewModel() {
    private val centers: CenterRepo = di.direct.instance()
    private val types: TypesService by lazy { ServiceProvider.portalService(TypesService::class.java) }
    private val equipment = s_2()

    val equipmentTypes = MutableLiveData<List<CategoryEntity>>()
    val hasEquipment = MutableLiveData(false)
    val hasNoData = MutableLiveData(false)
    val listLoaded = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val error = MutableLiveData<Throwable>()

    /** A reload is offered (the last load failed). */
    val applyEnabled = MutableLiveData(false)

    /** The equipment found for the last preference. */
    val result = MutableLiveData<EquipmentListResp>()

    /** The last booking: true when it went through. */
    val validated = MutableLiveData<ApiResult<Boolean>>()

    val swipeLoadState = MutableLiveData<LoadState>()

    private val swipeObserver = Observer<LoadState> { if (it == LoadState.SWIPE_LOADING) initializeRequest() }

    init {
        swipeLoadState.observeForever(swipeObserver)
    }

    /** Loads the kinds of equipment of the current center. */
    fun initializeRequest() {
        val center = centers.currentCenter()
        listLoaded.value = false
        refreshing.value = swipeLoadState.value == LoadState.SWIPE_LOADING
        viewModelScope.launch {
            val loaded = if (center == null) {
                ApiResult.Success(emptyList())
            } else try {
                ResultMapper.mapResult(types.types(center.id))
            } catch (e: Throwable) {
                ResultMapper.mapException(e)
            }
            refreshing.value = false
            swipeLoadState.value = LoadState.LOADED
            when (loaded) {
                is ApiResult.Success -> {
                    equipmentTypes.value = loaded.data
                    hasEquipment.value = loaded.data.isNotEmpty()
                    hasNoData.value = loaded.data.isEmpty()
                    error.value = null
                    applyEnabled.value = false
                }
                is ApiResult.Failure -> {
                    hasEquipment.value = false
                    hasNoData.value = false
                    error.value = loaded.error
                    applyEnabled.value = true
                }
            }
        }
    }

    /** The equipment of the request's kind free for its time and quantity (and when the rest is). */
    fun query(req: EquipmentListReq) {
        val center = centers.currentCenter() ?: return
        viewModelScope.launch {
            when (val found = unwrap<EquipmentListResp>(equipment.query(center.id, req.type.id, req.startTime, req.endTime, req.qty))) {
                is ApiResult.Success -> {
                    result.value = found.data
                    listLoaded.value = true
                }
                is ApiResult.Failure -> error.value = found.error
            }
        }
    }

    /** Books the equipment for the request's time and quantity. */
    fun validate(req: EquipmentValidateReq) {
        viewModelScope.launch {
            validated.value = unwrap<Boolean>(equipment.validate(req))
        }
    }

    /** s_2 answers with the envelope it received (or the failure); the envelope is mapped here. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unwrap(answer: Any?): ApiResult<T> = when (answer) {
        is ApiResult.Success<*> -> ResultMapper.mapResult(answer.data as ResultEntity<T>)
        is ApiResult.Failure -> ResultMapper.mapException(answer.error)
        else -> ResultMapper.mapException(IllegalStateException("no answer"))
    }

    override fun onCleared() {
        swipeLoadState.removeObserver(swipeObserver)
    }

    /** The backend route of the kinds of equipment. */
    interface TypesService {
        @GET("portal/equipment/types")
        suspend fun types(@Query("center_id") centerId: Long): ResultEntity<List<CategoryEntity>>
    }

    /** Builds the view model with the DI of its screen. */
    class Factory(private val di: DI) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EquipmentViewModel(di) as T
    }
}
