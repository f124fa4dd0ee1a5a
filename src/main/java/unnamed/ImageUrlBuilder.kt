package unnamed

import androidx.compose.ui.unit.Dp

/** Sizes of catalog images from their width and height percentage, and the sub-category icon url. */
object ImageUrlBuilder {
    /** [percent] per cent of [width]: a banner 28 per cent of the screen width high. */
    fun getWidth(width: Dp, percent: Float): Dp = width * percent / 100f

    /** The height of an image [width] wide whose height is [percent] per cent of its width. */
    fun getHeight(width: Dp, percent: Int): Dp = width * percent / 100f

    /** As [getHeight], in pixels. */
    fun getHeightPx(widthPx: Float, percent: Int): Float = widthPx * percent / 100f

    /** The sub-category's icon ([rect] url) asked at [width] x [height] pixels. */
    fun getSubCategoryIcon(rect: String, width: Int, height: Int): String? = buildImageUrl(rect, width, height)
}
