/*
 * Gives static callers the Koin scope tied to an Android component. getKoinScope and getScope are
 * two names for the same lookup through Koin's extension.
 */
package unnamed

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope as koinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Koin's `getKoinScope()` of an Android component, called as a static helper. */
@OptIn(KoinInternalApi::class)
object KoinContextHolder {
    fun getKoinScope(callbacks: ComponentCallbacks): Scope = callbacks.koinScope()
    fun getScope(callbacks: ComponentCallbacks): Scope = callbacks.koinScope()
}
