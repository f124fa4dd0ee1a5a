/*
 * Holds the options for one image request and gives them value equality, so two requests built
 * with the same settings compare and hash alike. Fields are compared, and mixed into the hash, in
 * declaration order.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build

import okhttp3.Headers

class RequestOptions2(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: ScaleSpec,
    val precision: Precision,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val allowHardware: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestOptions2) return false

        if (context != other.context) return false
        if (config != other.config) return false
        // Below API 26 color spaces are not compared, so options that differ only in color space
        // are equal there.
        if (Build.VERSION.SDK_INT >= 26 && colorSpace != other.colorSpace) return false
        if (scale != other.scale) return false
        if (precision != other.precision) return false
        if (allowRgb565 != other.allowRgb565) return false
        if (premultipliedAlpha != other.premultipliedAlpha) return false
        if (allowHardware != other.allowHardware) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (headers != other.headers) return false
        if (tags != other.tags) return false
        if (parameters != other.parameters) return false
        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        return networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash, and Int overflow simply
        // wraps.
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        // Kotlin's hashCode on a null value gives 0, so a null colorSpace or diskCacheKey still
        // hashes.
        result = 31 * result + colorSpace.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        // Booleans map to 1231 and 1237, as java.lang.Boolean.hashCode does. For example, true
        // after a running result r gives 31 * r + 1231.
        result = 31 * result + (if (allowRgb565) 1231 else 1237)
        result = 31 * result + (if (premultipliedAlpha) 1231 else 1237)
        result = 31 * result + (if (allowHardware) 1231 else 1237)
        result = 31 * result + diskCacheKey.hashCode()
        result = 31 * result + headers.hashCode()
        // Tags and parameters are hashed through their entries rather than through the objects
        // themselves.
        result = 31 * result + tags.entries.hashCode()
        result = 31 * result + parameters.entries.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
