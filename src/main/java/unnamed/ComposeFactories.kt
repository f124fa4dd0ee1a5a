/*
 * Forwards lambda and interaction-source remembering to the helpers above, and exposes
 * RectangleShape under two names. The composer must be non-null.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Statics merged under one name: `rememberComposableLambda`, `remember { MutableInteractionSource() }` and `RectangleShape`. */
object ComposeFactories {
    /**
     * Remembered through ComposableLambda.remember, so it must be called at a stable position in
     * the composition.
     */
    fun composableLambda(key: Int, block: Any, composer: Composer?): ComposableLambda = ComposableLambda.remember(key, block, composer)

    fun rememberInteractionSource(composer: Composer?): MutableInteractionSource =
        ComposableLambdas.rememberInteractionSource(composer!!)

    /**
     * Both properties return the same shared RectangleShape object.
     */
    val rectangleShape: Shape get() = RectangleShape
    val DEFAULT_SHAPE: Shape get() = RectangleShape
}
