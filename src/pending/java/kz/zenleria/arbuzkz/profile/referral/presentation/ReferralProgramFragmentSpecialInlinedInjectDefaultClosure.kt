/*
 * Each time it is called, looks up a String from the Koin context of the given component, passing
 * the stored qualifier and parameters through unchanged.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import org.koin.core.qualifier.Qualifier
import unnamed.KoinContextHolder

/**
 * Resolves a [String] dependency from the scope of the given component.
 */
class ReferralProgramFragmentSpecialInlinedInjectDefaultClosure(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?):
    Function0<String> {
    override fun invoke(): String {
        // Nothing is cached, so every invoke repeats the lookup.
        return KoinContextHolder.get(callbacks).get(String::class, this.qualifier, this.parameters)
    }
}
