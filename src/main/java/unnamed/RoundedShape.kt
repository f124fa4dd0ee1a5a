/*
 * Gathers shape and interaction-source helpers for composables under one object.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Statics merged under one name: `RoundedCornerShape(radius)`, the background shape of inlined
 * `background(color)` (`RectangleShape`), and `remember { MutableInteractionSource() }`.
 */
object RoundedShape {
    /**
     * The Float radius is read as dp; the Dp overload takes the value as given.
     */
    fun create(radius: Float): Shape = RoundedCornerShape(radius.dp)
    fun create(radius: Dp): Shape = RoundedCornerShape(radius)
    /**
     * shape and backgroundShape both return the plain rectangle, with no rounding.
     */
    val shape: Shape get() = RectangleShape
    val backgroundShape: Shape get() = RectangleShape
    /**
     * A null composer throws; the remembered source comes from
     * ComposableLambdas.rememberInteractionSource.
     */
    fun rememberInteractionSource(composer: Composer?): MutableInteractionSource =
        ComposableLambdas.rememberInteractionSource(composer!!)
}
