/*
 * Forwards key-hash updates to the package-level applyKeyHash, closes the nodes and restart group
 * of an inlined layout, builds the no-branch exception, and returns the app typography. It
 * inherits the palette members of PaletteResidue. The close step must follow the matching starts
 * in reverse order.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Statics merged under one name: outlined palette colour constructions (see [PaletteResidue]), the
 * outlined composite-key-hash update, the end of an inlined layout, the runtime's "no branch"
 * error, and the app typography.
 */
object ComposeSupport : PaletteResidue() {
    /**
     * Both key-hash names forward to the package-level applyKeyHash unchanged.
     */
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    fun <T> updateKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    /** Ends the two open nodes of an inlined layout (when [first]/[second]) and the restart group. */
    fun endNodesAndRestartGroup(composer: Composer?, first: Boolean, second: Boolean): ScopeUpdateScope? {
        // The bare `!!` fails fast on null and smart-casts composer for the calls below.
        composer!!
        // The inner node is ended before the outer one; groups must close in reverse of their open
        // order.
        if (first) composer.endNode()
        if (second) composer.endNode()
        // The restart group closes last. Its scope, possibly null, goes back so the caller can
        // register how to recompose.
        return composer.endRestartGroup()
    }

    /** The error of a `when` over a closed type that matched no branch, in group [key]. */
    fun noBranchError(key: Int, composer: Composer?, inserting: Boolean): IllegalStateException =
        IllegalStateException("No branch matched in group $key (inserting=$inserting)")

    /** The typography built from two theme colours; the app set is the same for any colours. */
    fun typographyOf(primary: Long, secondary: Long): AppTypography = AppTheme.typography
}
