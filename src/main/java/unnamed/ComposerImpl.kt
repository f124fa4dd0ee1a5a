package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/*
 * The runtime's `ComposerImpl` is internal, so compiled-form code casts to the public [Composer];
 * the few `ComposerImpl` members it calls that [Composer] lacks are the extensions below
 * (`import unnamed.end` etc. where a file calls them).
 */

/** `ComposerImpl.end(isNode)`: ends the current group (a node group when [isNode]). */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** `ComposerImpl.endGroup()`: ends the current replace group. */
fun Composer.endGroup() = endReplaceGroup()

/** `ComposerImpl.isSkipping()`. */
fun Composer.isSkipping(): Boolean = skipping

/** `ComposerImpl.getSkipping()`. */
fun Composer.getSkipping(): Boolean = skipping

/** `ComposerImpl.skipGroup()`: skips to the end of the current group. */
fun Composer.skipGroup() = skipToGroupEnd()

/** `ComposerImpl.currentLocalMap()`. */
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
