/*
 * Sizes and scroll-driven looks for the home promo carrousel. Its height is the status bar plus
 * 70% of the screen, in dp inside composition or in px from system resources. Alpha, scale and
 * top-corner radius are derived from a scroll value, and isHomeCarrouselOffsetComplete checks a
 * list offset against 75% of the px height.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils

import android.content.res.Resources
import androidx.compose.animation.core.Spring
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** [percent] per cent of this value. */
private fun Float.fraction(percent: Float): Float = this * percent / 100f

/** Status bar height in px, read from the system dimension. */
private fun statusBarPx(): Float {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimension is missing, so the height then falls back to 0.
    return if (id > 0) resources.getDimensionPixelSize(id).toFloat() else 0f
}

@Composable
fun getPromoCarrouselHeightDp(): Float {
    // the inset whose height is added to the carrousel height
    val statusBar = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value
    return statusBar + LocalConfiguration.current.screenHeightDp.toFloat().fraction(70f)
}

/**
 * Needs no composition, so it reads the whole display's height in px rather than the window
 * configuration.
 */
fun getPromoCarrouselHeightPx(): Float {
    return statusBarPx() + Resources.getSystem().displayMetrics.heightPixels.toFloat().fraction(70f)
}

fun Float.bannerAlpha(divideTo: Float): Float {
    if (this == 0f) return 1f

    // For example, 50 over 100 gives 0.75. At or past divideTo the result stops at 0.25, and a
    // value of 0 gives 1.
    return 1.25f - (this / divideTo).coerceAtMost(1f)
}

fun Float.bannerScale(divideTo: Float): Float {
    if (this == 0f) return 1f

    // For example, 50 over 100 gives 0.95. Negative values are clamped to 1.
    return (1f - (this / divideTo) * 0.1f).coerceAtMost(1f)
}

fun isHomeCarrouselOffsetComplete(lazyListState: LazyListState): Boolean {
    val currentOffset = lazyListState.firstVisibleItemScrollOffset.toFloat()

    // For a 2000 px display with a 100 px status bar, the height is 1500 and the limit is 1125 px.
    val maxOffset = getPromoCarrouselHeightPx().fraction(75f)

    return currentOffset < maxOffset
}

/** A spring stiffness between medium and high. */
val Spring.StiffnessMediumFast
    get() = 900f

fun Int.floorMod(other: Int): Int = when (other) {
    // A divisor of 0 returns the value unchanged instead of throwing. For -7 floorMod 3, floorDiv
    // gives -3, so the result is 2.
    0 -> this
    else -> this - floorDiv(other) * other
}

fun bannerShape(scrollValue: Float): RoundedCornerShape {

    val scrollCount = 5f

    // The radius is 5% of the scroll value in px, so 100 gives 5 px on the top corners while the
    // bottom corners stay square.
    val cornerLeftRadius = scrollValue.fraction(scrollCount)

    val bottomCornerLeftRadius = 0f

    // top start, top end, bottom end, bottom start
    return RoundedCornerShape(
        CornerSize(cornerLeftRadius),
        CornerSize(cornerLeftRadius),
        CornerSize(bottomCornerLeftRadius),
        CornerSize(bottomCornerLeftRadius)
    )
}
