/*
 * Exposes Compose's context composition local under two property names.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

/** Compose's `LocalContext`. */
object AndroidLocals {
    val localContext: ProvidableCompositionLocal<Context> get() = androidx.compose.ui.platform.LocalContext
    /**
     * On the JVM both properties would get a getter named `getLocalContext`, so this one is
     * renamed to avoid the clash.
     */
    @get:JvmName("getLocalContextUpper") val LocalContext: ProvidableCompositionLocal<Context> get() = androidx.compose.ui.platform.LocalContext
}
