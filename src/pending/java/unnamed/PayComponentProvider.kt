/*
 * Builds one of three objects for a payment MainActivity, chosen by caseIndex each time it is
 * invoked. Case 0 assembles a PayComponent: it reads the core component from the activity,
 * requires PayHub.instance to be set, and feeds seven action handlers built from the hub's graph
 * into an ActionDispatcher. Case 1 returns the activity's ViewModelStore. Any other index builds a
 * MainViewModelFactory from the dispatcher and router of a lazily held value cast to PayComponent,
 * so that component must be obtainable before this case runs.
 */
package unnamed

import android.app.Application

import com.yandex.pay.core.ui.MainActivity

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class PayComponentProvider(
    @JvmField val activity: MainActivity, @JvmField val caseIndex: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val coreComponent = (activity.a as Lazy<*>).value as CoreComponent
                val application: Application = activity.application
                val router = InitializerLazy(RouterProvider(2))
                // Throws when PayHub.instance is still null, so the hub must be initialised before
                // case 0 runs.
                val hub = PayHub.instance ?: throw IllegalStateException("Yandex Pay must be initialized before use.")
                val graph = hub.graph()
                val dispatcherHub = PayHub(3)
                val core = graph.coreComponent
                // Passes the handlers in this order alongside graph.baseHandlers, and three of
                // them share the router instance that the returned PayComponent also keeps.
                val actionHandlers = listOf<ActionHandler>(
                    DefaultActionHandler(),
                    ForwardingHandler(router, graph.session),
                    PaymentHandler(graph.session, graph.eventBus, graph.repository, graph.config, router, core.environment()),
                    CardHandler(core.environment(), router, graph.cardStore.value),
                    StoreHandler(graph.profileStore.value),
                    StoreHandler(graph.paymentStore),
                    ForwardingHandler(core.environment(), core.resultStore.value)
                )
                val dispatcher = ActionDispatcher(dispatcherHub, graph.baseHandlers, actionHandlers)
                return PayComponent(coreComponent, application, dispatcher, router)
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                val application: Application = activity.application
                val componentLazy = activity.b
                val dispatcher = (componentLazy.value as PayComponent).dispatcher
                val router = (componentLazy.value as PayComponent).router
                val action = ActivityAction(activity, 9)
                val environment = ((activity.a as Lazy<*>).value as CoreComponent).environment()
                return MainViewModelFactory(application, dispatcher, router, action, environment)
            }
        }
    }

}
