package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Inlined Compose runtime helpers as compiled-form code calls them (the outlined
 * composite-key-hash update, `updateChangedFlags`, `rememberComposableLambda`), and the app typography.
 */
object ComposeHelpers {
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) =
        applyKeyHash(hash, composer, value, block)

    fun refreshChangedFlags(flags: Int): Int = changedFlags(flags)

    fun rememberComposableLambda(key: Int, block: Any, composer: Composer?): ComposableLambda =
        ComposableLambda.remember(key, block, composer)

    val rectangleShape: Shape get() = RectangleShape

    fun typography(): AppTypography = AppTheme.typography

    /** The typography built from two theme colours; the app set is the same for any colours. */
    fun typographyWithColors(primary: Long, secondary: Long): AppTypography = AppTheme.typography

    fun textStylesAfterColors(primary: Long, secondary: Long): AppTypography = AppTheme.typography
}
