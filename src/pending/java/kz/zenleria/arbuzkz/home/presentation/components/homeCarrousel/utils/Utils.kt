package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils

import android.content.res.Resources
import androidx.compose.runtime.Composable
import unnamed.InsetType
import unnamed.OR1
import unnamed.PR1
import unnamed.S22
import unnamed.StatusBarInfo
import unnamed.T92
import unnamed.UnitsUtil
import unnamed.fraction
import unnamed.fractionDp
import unnamed.hH1
import unnamed.tX0

/**
 * Height is the status bar inset in dp plus fraction 70 of the screen height in dp, so it tracks
 * the px version below.
 */
@Composable
fun getPromoCarrouselHeightDp(): Float {
    // the inset whose height is added to the carrousel height
    val insetType = InsetType.StatusBar

    return UnitsUtil.pxToDp(StatusBarInfo.px) + UnitsUtil.screenHeightDp.fractionDp(70f)
}

fun getPromoCarrouselHeightPx(): Float {
    // the inset whose height is added to the carrousel height
    val insetType = InsetType.StatusBar

    // Same formula as the dp version, but in raw pixels from the system display metrics, so it
    // needs no composition.
    return StatusBarInfo.px + Resources.getSystem().displayMetrics.heightPixels.toFloat().fraction(70f)
}

fun Float.bannerAlpha(divideTo: Float): Float {
    // A zero offset returns exactly 1, skipping the 1.25 base.
    if (this == 0f) return 1f

    // The result is 1.25 minus the ratio capped at 1, so it never drops below 0.25. For example,
    // 50 over 100 gives 0.75.
    return 1.25f - (this / divideTo).coerceAtMost(1f)
}

fun Float.bannerScale(divideTo: Float): Float {
    if (this == 0f) return 1f

    // Shrinks by a tenth of the ratio and is capped at 1, with no lower bound. For example, 50
    // over 100 gives 0.95.
    return (1f - (this / divideTo) * 0.1f).coerceAtMost(1f)
}

fun isHomeCarrouselOffsetComplete(lazyListState: tX0): Boolean {
    val currentOffset = lazyListState.d.c.j().toFloat()

    // The threshold is fraction 75 of the full carrousel height in pixels.
    val maxOffset = getPromoCarrouselHeightPx().fraction(75f)

    return currentOffset < maxOffset
}

val T92.StiffnessMediumFast
    get() = 900f
/**
 * A zero divisor returns the value unchanged instead of throwing. For example, -7 floorMod 3 gives
 * -7 - (-3 * 3) = 2.
 */
fun Int.floorMod(other: Int): Int = when (other) {
    0 -> this
    else -> this - floorDiv(other) * other
}

fun bannerShape(scrollValue: Float): S22 {

    val scrollCount = 5f

    // Top corners grow with the scroll value, while the bottom corners stay square.
    val cornerLeftRadius = scrollValue.fraction(scrollCount)

    val bottomCornerLeftRadius = 0f

    val baseShape: OR1 = PR1.a
    // top start, top end, bottom end, bottom start
    return OR1(
        hH1(cornerLeftRadius),
        hH1(cornerLeftRadius),
        hH1(bottomCornerLeftRadius),
        hH1(bottomCornerLeftRadius)
    )
}
