/*
 * Image display settings held as a data class, so equality compares all seven fields.
 */
package unnamed

data class ImageOptions(
    val alignment: Alignment,
    val contentDescription: String?,
    val contentScale: ContentScale,
    val colorFilter: ColorFilter?,
    val alpha: Float,
    val requestSize: IntSize,
    val testTag: String,
)
