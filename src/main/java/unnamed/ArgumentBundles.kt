/*
 * Builds a Bundle from key-value pairs; a value of a type bundleOf cannot store makes it throw.
 */
package unnamed

import android.os.Bundle

/** `androidx.core.os.bundleOf` as a screen's argument bundle. */
object ArgumentBundles {
    fun create(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
