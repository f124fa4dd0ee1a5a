/*
 * Resolves a String from the Koin scope of the given component callbacks, using the stored
 * qualifier and parameters on each call, so the lookup happens only when invoked.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileMenuFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> String {
    override fun invoke(): String {
        return callbacks.getKoinScope().get(String::class, qualifier, parameters)
    }
}
