/*
 * Lazily supplies a NotificationService from the Koin scope tied to the given component, passing
 * the optional qualifier and parameters through unchanged.
 */
package kz.zenleria.arbuzkz.main.dialog

import android.content.ComponentCallbacks
import unnamed.KoinContextHolder
import unnamed.NotificationService
import org.koin.core.qualifier.Qualifier

/** Resolves [NotificationService] from the scope of [callbacks]. */
class NotificationBottomSheetSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?,
) : () -> NotificationService {

    final override fun invoke(): NotificationService {
        // The lookup happens on each invoke, not when this object is built.
        val scope = KoinContextHolder.getScope(callbacks)
        return scope.get(NotificationService::class, qualifier, parameters)
    }
}
