/*
 * Decodes the file and writes a JPEG copy next to it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** The image re-encoded as JPEG (quality 80) into a sibling temp file; null when it can't be decoded or written. */
fun File.compress(): File? = runCatching {
    // This return leaves compress itself, because runCatching's lambda is inline; decode failure
    // gives null.
    val bitmap = BitmapFactory.decodeFile(absolutePath) ?: return null
    // An existing file with this name is overwritten.
    val out = File(parentFile, "compressed_$name")
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    out
}.getOrNull()
