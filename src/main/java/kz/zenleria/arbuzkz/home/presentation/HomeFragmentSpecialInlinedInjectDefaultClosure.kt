/*
 * Supplies an OnBoardingManager from the Koin scope attached to the given component callbacks. It
 * uses the stored qualifier and lazily built parameters, and resolves again on each invocation.
 */
package kz.zenleria.arbuzkz.home.presentation

import android.content.ComponentCallbacks
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class HomeFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OnBoardingManager {

    override operator fun invoke(): OnBoardingManager {
        return callbacks.getKoinScope().get(OnBoardingManager::class, qualifier, parameters)
    }
}
