/*
 * Wraps Material's IconButton twice. The composable has plain Kotlin defaults. The object method
 * takes the composer and masks explicitly, fills each defaulted argument from the default mask,
 * and then calls IconButton inside callComposable.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material `IconButton`, in source form. */
@Composable
fun IconButtonComposable(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit = {},
) = IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)

/** Material `IconButton(onClick, modifier, enabled, interactionSource, content)` in compiled form. */
object IconButtonComposable {
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, Unit>, composer: Composer?, changed: Int, default: Int,
    ) = callComposable(composer) {
        // Where default.isDefault reports a position as defaulted, that argument is replaced: 1 by
        // the empty Modifier, 2 by true and 3 by a null interaction source. A null modifier also
        // falls back to the empty Modifier. The cast changes only the static type, so content is
        // passed on as given.
        @Suppress("UNCHECKED_CAST")
        IconButton(
            onClick,
            if (default.isDefault(1) || modifier == null) Modifier else modifier,
            if (default.isDefault(2)) true else enabled,
            if (default.isDefault(3)) null else interactionSource,
            content as @Composable () -> Unit,
        )
    }
}
