/*
 * Holds every named text style as a property of an open class whose companion extends it, so
 * `AppTypography.caption` and an instance's caption give equal values. Many names are aliases for
 * the same TextStyle object as another property. A few styles with identical values are separate
 * objects, so editing one leaves the other unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The app's text styles. Read through an instance (`AppTheme.typography`, `appTypography()`,
 * `AppTypography()`) or statically (`AppTypography.caption`): the companion is the default set.
 */
open class AppTypography {
    /**
     * Most styles set only size, line height and weight. Colour comes from the surrounding content
     * unless the style fixes it, as link and crossedPriceText do.
     */
    val displayLarge = TextStyle(fontSize = 32.sp, lineHeight = 38.sp, fontWeight = FontWeight.Bold)
    val headline = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold)
    /**
     * heading is the same object as headline, so editing headline's definition changes heading
     * too. The same holds for every alias below.
     */
    val heading = headline
    val heading2 = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold)
    val rateHeadline20 = heading2
    /**
     * l22 and titleLarge have the same values but are separate objects.
     */
    val l22 = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)
    val titleLarge = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)
    val title = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
    val titleStyle = title
    val title3 = title
    val bannerTitle = title
    val sectionTitle = title
    val titleMedium = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    val titleSmall = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold)
    val titleS = titleSmall
    val itemTitle = titleMedium
    /**
     * l16 and subtitle have the same values but are separate objects, and subtitleStyle follows
     * subtitle only.
     */
    val l16 = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    val subtitle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    val subtitleStyle = subtitle
    val amountText = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold)
    val paragraphBold = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    val bodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    val body = TextStyle(fontSize = 15.sp, lineHeight = 20.sp)
    val bodyText = body
    val bodyStyle = body
    val bodyMedium = body
    val regular = body
    val description = body
    /**
     * Sets Normal weight explicitly, unlike caption, which has the same size and line height but
     * leaves weight unset.
     */
    val rateBody12400 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)
    val bodySmall = TextStyle(fontSize = 13.sp, lineHeight = 18.sp)
    val paragraphS = bodySmall
    val note = bodySmall
    val label = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    val labelStyle = label
    val actionLabel = label
    val button = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Fixes the colour, so text in this style ignores the surrounding content colour unless the
     * caller passes one.
     */
    val link = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, color = Color(0xFF2AB64A))
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val Caption2 = TextStyle(fontSize = 11.sp, lineHeight = 14.sp)
    /**
     * Greys the old price and strikes it through.
     */
    val crossedPriceText = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, color = Color(0xFF9E9E9E), textDecoration = TextDecoration.LineThrough)

    val breadCrumbs = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    val promoCode = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)

    /** `AppTheme.typography()` reads the same set as `AppTheme.typography`. */
    operator fun invoke(): AppTypography = this

    /**
     * The companion is a complete set, so defaults can be read without an instance. current()
     * returns the object that AppTheme.typography returns, which is this companion, not what a
     * theme call was given.
     */
    companion object : AppTypography() {
        fun current(): AppTypography = AppTheme.typography
    }
}
