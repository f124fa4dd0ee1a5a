/*
 * Three photo states: a local file, a failed file, or an uploaded URL.
 */
package kz.zenleria.arbuzkz.reviews.presentation.dvo

import java.io.File

sealed class PhotoDVO {

    class LocallyChoosed(val photoFile: File): PhotoDVO()

    class Error(val photoFile: File): PhotoDVO()

    class Uploaded(val url: String): PhotoDVO()

}
