/*
 * Straightens a photo file in place by rotating its pixels to match the EXIF orientation, then
 * re-encoding it as JPEG.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * Rewrites this captured JPEG upright, following its EXIF orientation; the same file, or null when
 * it cannot be decoded.
 */
fun File.rotateBitmap(): File? {
    // An undecodable file returns null before anything is written.
    val bitmap = BitmapFactory.decodeFile(absolutePath) ?: return null
    // Mirrored and unknown orientations fall to 0, so such files are re-encoded without rotation.
    val degrees = when (ExifInterface(absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> 0f
    }
    // ORIENTATION_ROTATE_90 turns the pixels 90 degrees and swaps width and height; the filter
    // flag smooths the result.
    val rotated = if (degrees == 0f) bitmap else
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    // The file is always overwritten at quality 90, even when no rotation was needed.
    outputStream().use { rotated.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return this
}
