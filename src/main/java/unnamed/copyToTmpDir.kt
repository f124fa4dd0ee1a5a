/*
 * Copies a content uri's bytes into the cache directory.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Copies the content at [uri] into the app's cache as [fileName]; null when it cannot be read. */
fun copyToTmpDir(context: Context, uri: Uri, fileName: String): File? = runCatching {
    val file = File(context.cacheDir, fileName)
    // A null stream returns null before anything is written, and any I/O exception becomes null
    // through runCatching. An existing file with the same name is overwritten.
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { output -> input.copyTo(output) }
    } ?: return null
    file
}.getOrNull()
