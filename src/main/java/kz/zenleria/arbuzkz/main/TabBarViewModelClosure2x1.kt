/*
 * Collects screens from a flow and passes each one to router.navigateTo. As a FunctionAdapter it
 * exposes that bound navigateTo reference as its delegate, and both equals and hashCode use it, so
 * two instances wrapping the same router compare equal and hash alike.
 */
package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter
import unnamed.Router
import com.github.terrakok.cicerone.Screen

internal class TabBarViewModelClosure2x1(private val router: Router) : FlowCollector<Screen>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = router::navigateTo

    override suspend fun emit(state: Screen) {
        router.navigateTo(state)
    }

    // Two collectors are equal when they forward to the same function reference
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
