/*
 * Implements a one-argument callback that switches on func. With 0 it treats the argument as a
 * Kodein module builder and registers three bindings. With 1 it deletes every group through the
 * DAO on the given connection. With any other value it negates an entity's available flag. Each
 * branch casts the argument without checking, so a mismatched type throws ClassCastException.
 */
package app.bootstrap

import com.pelvivio.lib.chat.database.daos.GroupEntityDao_Impl
import com.pelvivio.link.agency.AgencyDIComponentsProvider
import com.quarolor.facility.biz.data.FavorFacilityEntity
import components.ProviderCreator
import components.SingletonCreator
import factory.InstanceCreator
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.type.TypeToken
import org.kodein.type.typeToken
import storage.ConnectionImpl

// One-argument action whose behaviour is chosen by [func].
class KodeinModuleAction(@JvmField val func: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (func) {
            0 -> {
                // Registers two singletons and one provider on the module builder.
                val builder = value as DI.Builder
                // A Singleton binding creates its instance on first retrieval and reuses it
                // afterwards. Lookups match the bound token.
                builder.Bind(
                    typeToken(AgencyDIComponentsProvider.FirstBoundType().superType) as TypeToken<Any>,
                    null
                ) with Singleton(
                    builder.scope,
                    builder.contextType,
                    typeToken(AgencyDIComponentsProvider.FirstCreatedType().superType) as TypeToken<Any>,
                    null,
                    InstanceCreator(1)
                )
                builder.Bind(
                    typeToken(AgencyDIComponentsProvider.SecondBoundType().superType) as TypeToken<Any>,
                    null
                ) with Singleton(
                    builder.scope,
                    builder.contextType,
                    typeToken(AgencyDIComponentsProvider.SecondCreatedType().superType) as TypeToken<Any>,
                    null,
                    SingletonCreator(1)
                )
                // Unlike the two bindings above, a Provider runs its creator on every retrieval,
                // so each lookup gets a new instance.
                builder.Bind(
                    typeToken(AgencyDIComponentsProvider.ThirdBoundType().superType) as TypeToken<Any>,
                    null
                ) with Provider(
                    builder.contextType,
                    typeToken(AgencyDIComponentsProvider.ThirdCreatedType().superType) as TypeToken<Any>,
                    ProviderCreator(1)
                )
                return Unit
            }

            // Returns the DAO result unchanged. Any func other than 0 or 1, negatives included,
            // falls to the next branch, which yields true when the entity is not available.
            1 -> return GroupEntityDao_Impl.deleteAllGroupsInTx(value as ConnectionImpl)
            else -> return !(value as FavorFacilityEntity).available
        }
    }
}
