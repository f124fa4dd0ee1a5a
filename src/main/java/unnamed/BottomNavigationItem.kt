/*
 * Lets a caller that holds a composer and a row scope draw Material's bottom navigation item. The
 * untyped icon and label are cast to composable lambdas and wrapped, with every other setting, in
 * one composable lambda. That lambda is then invoked directly with the given composer.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Compose Material's `RowScope.BottomNavigationItem`, called in compiled form with an explicit
 * composer; `changed` and `default` are the compiled call's flags, taken care of by the call below.
 */
object BottomNavigationItem {
    fun compose(
        rowScope: RowScope,
        selected: Boolean,
        onClick: () -> Unit,
        icon: Any,
        modifier: Modifier,
        enabled: Boolean,
        label: Any?,
        alwaysShowLabel: Boolean,
        interactionSource: MutableInteractionSource?,
        selectedContentColor: Color,
        unselectedContentColor: Color,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // The icon must be a composable lambda that takes no arguments.
        @Suppress("UNCHECKED_CAST")
        val iconContent = icon as @Composable () -> Unit
        // A null label stays null, so the item has no label slot and alwaysShowLabel has nothing
        // to show.
        @Suppress("UNCHECKED_CAST")
        val labelContent = label as (@Composable () -> Unit)?
        val item: @Composable () -> Unit = {
            with(rowScope) {
                // The row scope is needed because Material declares this item only as an extension
                // on RowScope.
                BottomNavigationItem(
                    selected = selected,
                    onClick = onClick,
                    icon = iconContent,
                    modifier = modifier,
                    enabled = enabled,
                    label = labelContent,
                    alwaysShowLabel = alwaysShowLabel,
                    interactionSource = interactionSource,
                    selectedContentColor = selectedContentColor,
                    unselectedContentColor = unselectedContentColor,
                )
            }
        }
        // Invoking the lambda with the given composer and a changed value of 0 draws the item into
        // the caller's composition at this point.
        @Suppress("UNCHECKED_CAST")
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
