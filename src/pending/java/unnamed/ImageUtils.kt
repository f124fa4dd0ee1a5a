/*
 * Holds shared image-loading helpers: bitmap config defaults that depend on the API level, an
 * empty header set, quiet closing, MIME lookup from a URI path, asset URI detection and sort-order
 * resolution.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap

import java.io.Closeable

import okhttp3.Headers

class ImageUtils {

    companion object {

        /**
         * Both lists are chosen once, when the companion initialises. From API 26 the default
         * config is HARDWARE, which is not in allowedConfigs.
         */
        val allowedConfigs: Array<Bitmap.Config> =
            if (Build.VERSION.SDK_INT >= 26) arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
            else arrayOf(Bitmap.Config.ARGB_8888)
        val defaultConfig: Bitmap.Config = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
        val defaultHeaders: Headers = Headers.Builder().build()

        /**
         * Runtime exceptions still propagate; only checked exceptions from close are swallowed.
         */
        fun closeQuietly(closeable: Closeable) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // ignored
            }
        }

        fun getMimeType(mimeTypeMap: MimeTypeMap, uriPath: String?): String? {
            if (uriPath.isNullOrBlankString()) {
                return null
            }
            // The '#' part is cut before the '?' part, and both are cut before taking the segment
            // after the slash; a segment with no '.' yields an empty extension.
            val lastSegment = uriPath.substringBeforeChar('#').substringBeforeChar('?').substringAfterChar('/')
            val ext = lastSegment.substringAfterChar('.', "")
            return mimeTypeMap.getMimeTypeFromExtension(ext)
        }

        fun isAssetUri(uri: Uri): Boolean =
            uri.scheme == "file" && uri.getPathSegments().firstItem() == "android_asset"

        /**
         * A FixedPalette supplies its own value; otherwise the result is one of the two Int
         * extremes, chosen by direction.
         */
        fun resolveSortOrder(color: ColorPalette2, sortOrder: SortOrder): Int =
            if (color is FixedPalette) color.value else when (sortOrder) {
                SortOrder.ASCENDING -> Integer.MIN_VALUE
                SortOrder.DESCENDING -> Integer.MAX_VALUE
            }

    }

}
