/*
 * Appends size query parameters to an image url.
 */
package unnamed

/**
 * The image [url] asked at [width] x [height] pixels from the image server (`w`/`h` query
 * parameters); a blank url or unknown size gives the url unchanged.
 */
fun buildImageUrl(url: String?, width: Int, height: Int): String? {
    if (url.isNullOrBlank() || width <= 0) return url
    // Width is required and height is optional. For example, url "a.jpg?x=1" with width 200 and
    // height 0 gives "a.jpg?x=1&w=200".
    val separator = if (url.contains('?')) '&' else '?'
    return if (height > 0) "$url${separator}w=$width&h=$height" else "$url${separator}w=$width"
}
