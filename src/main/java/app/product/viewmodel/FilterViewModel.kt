package app.product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.product.filter.ActivityFilterRepo
import app.product.filter.FilterCache
import app.product.filter.loadCategoriesAndLocations
import app.util2.ApiResult
import com.pelvivio.lib.product.repo.domain.ActivityProductsFilter
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.Status
import kotlinx.coroutines.launch

/**
 * The activity filter, shared by the activity picker and its filter sheet: the choice being made
 * in the sheet ([filter]), the one applied ([appliedFilter]) and the loading of the choices
 * (categories, locations and statuses, kept in FilterCache).
 */
class FilterViewModel : ViewModel() {
    /** The status list is offered. */
    val showStatus = MutableLiveData(true)

    val filter = MutableLiveData(ActivityProductsFilter(null, null, null))

    /** The filter the sheet applied last; the picker loads its list with it. */
    val appliedFilter = MutableLiveData<ActivityProductsFilter?>(null)

    /** The choice in words, e.g. "All locations, Aquatics, Open". */
    val selectionText: LiveData<String> = filter.map { f ->
        listOf(f.location?.name ?: "All locations", f.category?.name ?: "All categories", f.status?.name ?: "All statuses")
            .joinToString(", ")
    }

    /** The choices are loaded (the picker's filter button is enabled). */
    val categoryAndLocationReady = MutableLiveData(false)

    /** Why the choices could not be loaded, or null. */
    val loadError = MutableLiveData<Throwable?>(null)

    fun applyFilter(filter: ActivityProductsFilter) {
        this.filter.value = filter
    }

    /** The "all" entry (-100) stands for no location. */
    fun selectLocation(location: Location) {
        filter.value = current().copy(location = location.takeIf { it.id != -100L })
    }

    fun selectCategory(category: Category) {
        filter.value = current().copy(category = category.takeIf { it.id != Category.ID_ALL })
    }

    fun selectStatus(status: Status) {
        filter.value = current().copy(status = status)
    }

    /** Applies the choice being made. */
    fun confirm() {
        appliedFilter.value = current()
    }

    /** Loads the choices once (again after a failure). */
    fun loadFilters() {
        if (categoryAndLocationReady.value == true) return
        viewModelScope.launch {
            when (val result = loadCategoriesAndLocations(ActivityFilterRepo())) {
                is ApiResult.Success -> {
                    loadError.value = null
                    categoryAndLocationReady.value = FilterCache.categories != null
                }
                is ApiResult.Failure -> loadError.value = result.error
            }
        }
    }

    private fun current(): ActivityProductsFilter =
        filter.value ?: ActivityProductsFilter(null, null, null)
}
