/*
 * A getter, so every read calls LibraryCalls.columnScope again.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope

/** Foundation's `ColumnScopeInstance` (the scope of an inlined `Column`'s content). */
object ColumnScopeImpl {
    val INSTANCE: ColumnScope get() = LibraryCalls.columnScope()
}
