/*
 * Groups callbacks that take no captured target: a coroutine launch, a Kodein module definition
 * for login components, a RoomMember transform, and an analytics toggle. The module branch
 * receives a DI.Builder and registers seven bindings in order. Each binding's key and created
 * types come from LoginDIComponentsProvider type holders, and its creator comes from a
 * kind-indexed factory class.
 */
package app.notification.viewmodel

import app.analytics.AnalyticsEvents
import app.callbacks.DiProviderLambda
import app.ui.bind.FunctionDispatcher
import app.ui.bind.InstanceLambda
import com.pelvivio.lib.biz.chat.repo.model.RoomMember
import com.pelvivio.link.login.LoginDIComponentsProvider
import coroutine.CoroutineHelper
import creators.CreatorLambda
import creators.FactoryLambda
import creators.ScopedCreator
import creators.SingleCreator
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

class DiModuleLambda(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The integer argument is passed straight to the LoadInteger task, which
            // CoroutineHelper.create launches.
            0 -> CoroutineHelper.create(LazyInitializer.LoadInteger(p1 as Int, null))
            1 -> {
                // Login module: five provider bindings, then two singleton bindings
                val builder = p1 as DI.Builder

                // The key type is the superType of a type-holder instance, wrapped by typeToken
                // and cast to TypeToken<Any> so Bind accepts it. The null tag makes this an
                // untagged binding.
                val firstBinder = builder.Bind(typeToken(LoginDIComponentsProvider.FirstBindType().superType) as TypeToken<Any>, null)
                val firstCreator = CreatorLambda(0)
                val firstContext = builder.contextType
                // A Kodein Provider binding calls its creator on every retrieval, so each lookup
                // yields a fresh instance built in builder.contextType.
                firstBinder.with(Provider(firstContext, typeToken(LoginDIComponentsProvider.FirstCreatedType().superType) as TypeToken<Any>, firstCreator))

                val secondBinder = builder.Bind(typeToken(LoginDIComponentsProvider.SecondBindType().superType) as TypeToken<Any>, null)
                val secondCreator = DiProviderLambda(2)
                val secondContext = builder.contextType
                secondBinder.with(Provider(secondContext, typeToken(LoginDIComponentsProvider.SecondCreatedType().superType) as TypeToken<Any>, secondCreator))

                val thirdBinder = builder.Bind(typeToken(LoginDIComponentsProvider.ThirdBindType().superType) as TypeToken<Any>, null)
                val thirdCreator = FactoryLambda(0)
                val thirdContext = builder.contextType
                thirdBinder.with(Provider(thirdContext, typeToken(LoginDIComponentsProvider.ThirdCreatedType().superType) as TypeToken<Any>, thirdCreator))

                val fourthBinder = builder.Bind(typeToken(LoginDIComponentsProvider.FourthBindType().superType) as TypeToken<Any>, null)
                val fourthCreator = SingleCreator()
                val fourthContext = builder.contextType
                // SingleCreator takes no kind, unlike the other creators here.
                fourthBinder.with(Provider(fourthContext, typeToken(LoginDIComponentsProvider.FourthCreatedType().superType) as TypeToken<Any>, fourthCreator))

                val fifthBinder = builder.Bind(typeToken(LoginDIComponentsProvider.FifthBindType().superType) as TypeToken<Any>, null)
                val fifthCreator = InstanceLambda(1)
                val fifthContext = builder.contextType
                fifthBinder.with(Provider(fifthContext, typeToken(LoginDIComponentsProvider.FifthCreatedType().superType) as TypeToken<Any>, fifthCreator))

                val sixthBinder = builder.Bind(typeToken(LoginDIComponentsProvider.SixthBindType().superType) as TypeToken<Any>, null)
                val sixthCreator = ScopedCreator(0)
                val sixthScope = builder.scope
                val sixthContext = builder.contextType
                // Unlike the five Provider bindings above, a Singleton binding is tied to
                // builder.scope. Kodein creates its instance once within that scope and reuses it.
                sixthBinder.with(Singleton(sixthScope, sixthContext, typeToken(LoginDIComponentsProvider.SixthCreatedType().superType) as TypeToken<Any>, null, sixthCreator))

                val seventhBinder = builder.Bind(typeToken(LoginDIComponentsProvider.SeventhBindType().superType) as TypeToken<Any>, null)
                val seventhCreator = FunctionDispatcher(1)
                val seventhScope = builder.scope
                val seventhContext = builder.contextType
                // The seventh binding repeats the singleton pattern with a FunctionDispatcher
                // creator.
                seventhBinder.with(Singleton(seventhScope, seventhContext, typeToken(LoginDIComponentsProvider.SeventhCreatedType().superType) as TypeToken<Any>, null, seventhCreator))
                Unit
            }
            // The RoomMember is forwarded to RoomMember.transform, and that call's result is
            // returned.
            2 -> RoomMember.transform(p1 as RoomMember)
            else -> {
                // Every kind other than 0, 1 and 2 records the call-center toggle.
                val enabled = p1 as Boolean
                AnalyticsEvents.Toggle.CALL_CENTER.record(enabled)
                Unit
            }
        }
    }
}
