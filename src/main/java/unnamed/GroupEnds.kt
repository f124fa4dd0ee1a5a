/*
 * Closes three composer groups one after another, passing each flag in argument order to `end`;
 * `endGroups` only forwards to `endNodes`, so both give the same result.
 */
package unnamed

import androidx.compose.runtime.Composer

/** The outlined closing of nested groups: for each flag in order, `end(isNode)` (a node, else a replace group). */
object GroupEnds {
    fun endNodes(composer: Composer?, first: Boolean, second: Boolean, third: Boolean) {
        // A null composer throws NullPointerException here, before any group is ended.
        composer!!
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    fun endGroups(composer: Composer?, first: Boolean, second: Boolean, third: Boolean) = endNodes(composer, first, second, third)
}
