/*
 * Carries an asset load's parameters; file, callback and job are set after construction.
 */
package unnamed

import java.io.File

class AssetRequest(
    val useCase: String,
    val assetUri: String,
    val mimeType: String?,
    val quality: Int,
    val matrix: FloatArray?
) {
    var file: File? = null
    var onComplete: Runnable? = null
    var task: AssetLoadJob? = null
}
