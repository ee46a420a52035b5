/*
 * Each call returns a new ViewModel factory that builds CenterDIHolder with a CenterRepo resolved
 * from the owner's DI container.
 */
package centerui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quarolor.center.repo.CenterRepo
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/** Kind 0: the factory of the preferred-center picker's view model, with the screen's centers. */
class CenterViewModelFactory(private val owner: DIAware, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // Whatever modelClass is requested, a CenterDIHolder is returned, so the cast holds only
        // when that class is asked for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CenterDIHolder(owner.di.direct.instance<CenterRepo>()) as T
    }
}
