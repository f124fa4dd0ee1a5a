package unnamed

/** This image url asked at [imageWidth] x [imageHeight] pixels; same as [buildImageUrl]. */
fun String.getImageUrl(imageWidth: Int, imageHeight: Int): String = buildImageUrl(this, imageWidth, imageHeight) ?: this
