/*
 * Returns the Koin scope of an Android component through the getKoinScope extension.
 */
package unnamed

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope

/** Obfuscated merged statics: `G(component)` is Koin's `getKoinScope()`, see [getKoinScope]. */
object jw2 {
    fun G(component: ComponentCallbacks): Scope = component.getKoinScope()
}
