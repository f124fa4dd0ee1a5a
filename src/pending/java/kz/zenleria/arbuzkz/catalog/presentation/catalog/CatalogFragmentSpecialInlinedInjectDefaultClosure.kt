/*
 * A no-argument function that, on each call, resolves an OnBoardingManager from the Koin scope of
 * the component it holds, passing on the stored qualifier and parameters.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import android.content.ComponentCallbacks
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.KoinScopes
import org.koin.core.qualifier.Qualifier

class CatalogFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
) : () -> OnBoardingManager {

    override fun invoke(): OnBoardingManager {
        // The result is cast, so a definition of another type throws ClassCastException here.
        return KoinScopes.scopeOf(callbacks).get(OnBoardingManager::class, qualifier, parameters) as OnBoardingManager
    }
}
