/*
 * Looks up an OnBoardingManager in the Koin scope that KoinContextHolder returns for the given
 * component. It passes the optional qualifier and parameters along unchanged, and the lookup runs
 * again on every invocation.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import android.content.ComponentCallbacks
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.KoinContextHolder
import org.koin.core.qualifier.Qualifier

class CategoryProductsFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : () -> OnBoardingManager {

    override fun invoke(): OnBoardingManager =
        KoinContextHolder.getScope(
            callbacks
        ).get(
            OnBoardingManager::class,
            qualifier,
            parameters,
        )

}
