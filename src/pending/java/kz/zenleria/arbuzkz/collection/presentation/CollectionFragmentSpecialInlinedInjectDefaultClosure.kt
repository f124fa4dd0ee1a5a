/*
 * Supplies an OnBoardingManager on demand by looking it up in the Koin scope obtained for a
 * component, passing through an optional qualifier and parameters.
 */
package kz.zenleria.arbuzkz.collection.presentation

import android.content.ComponentCallbacks
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.KoinContextHolder
import org.koin.core.qualifier.Qualifier

class CollectionFragmentSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?,
) : () -> OnBoardingManager {
    /**
     * Resolved lazily from the Koin scope tied to the component on first use.
     */
    override fun invoke(): OnBoardingManager {
        // Each call does its own scope lookup, and the cast throws if the result is not an
        // OnBoardingManager.
        return KoinContextHolder.getKoinScope(thisInject).get(OnBoardingManager::class, qualifier, parameters) as OnBoardingManager
    }
}
