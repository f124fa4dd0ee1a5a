/*
 * Forwards changed-flag updates, modifier materialising, resource painters and price formatting to
 * their package-level or runtime functions. It exposes the shared AppTheme typography under many
 * names, plus theme colours and styles. Composable reads such as LocalDensity and painterResource
 * run through composableValue with the caller's composer, so those calls must come from a
 * composition at a stable position.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource as resourcePainter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Statics merged under one name: Compose's `updateChangedFlags`, `materializeModifier`,
 * `painterResource` with an explicit composer, the app typography and theme colours, and the
 * app's price format.
 */
object ComposeUtils {
    /**
     * Both names forward to changedFlags.
     */
    fun updateChangedFlags(flags: Int): Int = changedFlags(flags)
    fun U(flags: Int): Int = changedFlags(flags)

    /**
     * Every typography accessor returns the same AppTheme.typography object.
     */
    fun typography(): AppTypography = AppTheme.typography
    fun getTypography(): AppTypography = AppTheme.typography
    fun appTypography(): AppTypography = AppTheme.typography
    fun headlineStyles(): AppTypography = AppTheme.typography
    fun bodyStyles(): AppTypography = AppTheme.typography
    fun displayStyles(): AppTypography = AppTheme.typography
    fun textStyles(): AppTypography = AppTheme.typography
    /**
     * The same object, typed as the TextStyleHolder it also is.
     */
    fun H(): TextStyleHolder = AppTheme.typography

    /** The typography built from two theme colours; the app set is the same for any colours. */
    fun textStyles(primary: Long, secondary: Long): AppTypography = AppTheme.typography

    /** The third-level heading style. */
    object H3 {
        /**
         * Read on each access, so it follows AppTheme.typography.
         */
        val textStyle: TextStyle get() = AppTheme.typography.title
    }

    /** Theme colours: the surface colour and the brand highlight span. */
    object theme {
        /**
         * Surface maps to the theme's backgroundPrimary colour.
         */
        val surface: Color get() = AppTheme.colors.backgroundPrimary
        /**
         * A new SpanStyle is built on each access, carrying only the green130 colour.
         */
        val primary: SpanStyle get() = SpanStyle(color = AppTheme.colors.green130)
    }

    /** A size in sp that ignores the user's font scale. */
    fun toFixedSp(size: TextUnit, composer: Composer?): TextUnit {
        // LocalDensity is a composition local, so it is read through composableValue with the
        // caller's composer.
        val density = composableValue(composer) { LocalDensity.current }
        // Dividing by fontScale cancels the user's scaling. For 16 sp at fontScale 1.5 this yields
        // about 10.67 sp, which renders at the size 16 sp has at scale 1.
        return (size.value / density.fontScale).sp
    }

    /**
     * `!!` throws when composer is null.
     */
    fun materializeModifier(composer: Composer?, modifier: Modifier): Modifier = composer!!.materialize(modifier)

    /**
     * Loads the drawable through Compose's painterResource inside composableValue.
     */
    fun painterResource(id: Int, composer: Composer?, changed: Int): Painter =
        composableValue(composer) { resourcePainter(id) }

    /**
     * Forwards to the package-level formatPrice.
     */
    fun formatPrice(value: Double): String = unnamed.formatPrice(value)

    /**
     * Scales the drawn content about its centre without changing layout size.
     */
    fun scale(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)

    /** The shimmer placeholder's look: [modifier] clipped to [cornerRadius] and filled with [color]. */
    fun K(modifier: Modifier, cornerRadius: Dp, color: Color): Modifier =
        modifier.clip(RoundedCornerShape(cornerRadius)).background(color)
}
