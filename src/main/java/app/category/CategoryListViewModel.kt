/*
 * Exposes categories from the injected repository as LiveData, loading them only after a value is
 * set on trigger.
 */
package app.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.pelvivio.link.agency.api.IAgencyCache
import com.pelvivio.link.category.api.ICategoryRepo
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * ViewModel to load category data from repository.
 */
class CategoryListViewModel(di: DI) : ViewModel() {
    private val categoryRepo: ICategoryRepo by di.instance()
    private val agencyCache: IAgencyCache by di.instance()

    val trigger = MutableLiveData<Void>()

    /**
     * Each trigger value starts a fresh liveData that emits the repository result, and switchMap
     * drops the previous one.
     */
    val result =
        trigger.switchMap {
            liveData {
                emit(categoryRepo.loadCategories())
            }
        }
}
