/*
 * Groups the default image request options: dispatcher, transition policy, precision, bitmap
 * format, hardware and RGB565 permissions, placeholder, error and fallback drawables, and the
 * memory, disk and network cache policies. DEFAULT is the one shared instance. Because this is a
 * data class, callers can derive variants from it with copy.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build

internal data class DefaultRequestOptions(
    val dispatcher: Dispatcher,
    val transition: StructuralEqualityPolicy,
    val precision: Precision,
    val bitmapConfig: Bitmap.Config,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val placeholder: Drawable?,
    val error: Drawable?,
    val fallback: Drawable?,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
) {
    companion object {
        @JvmField
        val DEFAULT = DefaultRequestOptions(
            dispatcher = Dispatchers.background,
            transition = StructuralEqualityPolicy.defaultInstance,
            precision = Precision.AUTOMATIC,
            bitmapConfig = if (Build.VERSION.SDK_INT >= 26) {
                Bitmap.Config.HARDWARE
            } else {
                Bitmap.Config.ARGB_8888
            },
            allowHardware = true,
            allowRgb565 = false,
            placeholder = null,
            error = null,
            fallback = null,
            memoryCachePolicy = CachePolicy.ENABLED,
            diskCachePolicy = CachePolicy.ENABLED,
            networkCachePolicy = CachePolicy.ENABLED,
        )
    }
}
