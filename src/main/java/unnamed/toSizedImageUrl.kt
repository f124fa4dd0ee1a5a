package unnamed

/** This image url asked at [width] x [height] pixels; same as [buildImageUrl]. */
fun String.toSizedImageUrl(width: Int, height: Int): String = buildImageUrl(this, width, height) ?: this
