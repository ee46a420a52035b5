/*
 * A one-argument function whose selector picks a conversion. Selector 0 casts a fragment to
 * MainTabRefresh, 1 builds a SettingsRepo from a PreferenceStore resolved through the DI provider,
 * and 2 converts a SearchRequest.
 */
package app.ui.bind

import androidx.fragment.app.Fragment
import com.pelvivio.lib.biz.chat.repo.ChatRoomSearchManager
import maintab.MainTabRefresh
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import com.pelvivio.lib.biz.chat.repo.ChatRoomSearchManager.SearchRequest
import app.login.repo.SettingsRepo
import app.preferences.PreferenceStore

class FunctionDispatcher(val selector: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        var binding: Any = when (selector) {
            0 -> {
                var fragment = value as Fragment?
                fragment as MainTabRefresh
            }
            1 -> {
                val provider = value as NoArgBindingDI<*>
                SettingsRepo(provider.instance<PreferenceStore>())
            }
            2 -> ChatRoomSearchManager.convert(value as SearchRequest)
            else -> {
                // Only the cast matters here: a non-Boolean argument throws ClassCastException,
                // and otherwise Unit is returned.
                value as Boolean
                Unit
            }
        }

        return binding
    }
}
