/*
 * Converts dp to pixels and scales or fits sizes against the system display. The metrics are read
 * once and cached, except in dpToPxFloat, which reads them on every call.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import kotlin.math.roundToInt

private val displayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

internal fun dpToPxFloat(dp: Int): Float {
    // densityDpi divided by DENSITY_DEFAULT (160) gives the scale, so 10 dp at 480 dpi is 30 px.
    val dpi = Resources.getSystem().displayMetrics.densityDpi.toFloat()
    return dpi / DisplayMetrics.DENSITY_DEFAULT * dp
}

internal fun Number.dpToPx(): Int {
    return (toFloat() * displayMetrics.density).roundToInt()
}

internal fun scaleWidth(value: Float): Int {
    // Scales value by screen width over 361; toInt drops the fraction.
    return (displayMetrics.widthPixels * value / 361F).toInt()
}

internal fun scaleHeight(value: Float): Int {
    return (displayMetrics.heightPixels * value / 592F).toInt()
}

private fun getScreenRect() = with(displayMetrics) {
    Rect(0, 0, widthPixels, heightPixels)
}

// Largest 16:9 portrait rect that fits the screen
internal fun getAspectFitRect(): Rect {
    val widthBasedAspectRatio = getScreenRect().height().toFloat() / getScreenRect().width().toFloat()

    // Example: on 1080x2400 the ratio is about 2.22, so the rect is 1080x1920. On 1200x1920 it is
    // 1.6, so the width becomes 1920 / 1.7777778, which is 1080.
    return if (widthBasedAspectRatio >= 1.7777778F) {
        val height = getScreenRect().width() * 1.7777778F
        Rect(0, 0, getScreenRect().width(), height.toInt())
    } else {
        val width = getScreenRect().height() / 1.7777778F
        Rect(0, 0, width.toInt(), getScreenRect().height())
    }
}
