/*
 * Bundles a remembered composable-lambda factory under two names, the rectangle shape, and a
 * remembered interaction source, all reached with an explicit composer.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Statics merged under one name: outlined palette colour constructions (see [PaletteResidue]),
 * `rememberComposableLambda` (as `Q`/`rememberLambda`), `RectangleShape` and
 * `remember { MutableInteractionSource() }`.
 */
object ColorPalette2 : PaletteResidue() {
    /**
     * Q and rememberLambda are the same call into ComposableLambda.remember, with key and block
     * passed as given.
     */
    fun Q(key: Int, block: Any, composer: Composer?): ComposableLambda = ComposableLambda.remember(key, block, composer)

    fun rememberLambda(key: Int, block: Any, composer: Composer?): ComposableLambda =
        ComposableLambda.remember(key, block, composer)

    /**
     * A getter, so each read returns Compose's shared RectangleShape.
     */
    val rectangleShape: Shape get() = RectangleShape

    /**
     * The composer is forced non-null, so a null composer throws NullPointerException before
     * anything is remembered.
     */
    fun rememberInteractionSource(composer: Composer?): MutableInteractionSource =
        ComposableLambdas.rememberInteractionSource(composer!!)
}
