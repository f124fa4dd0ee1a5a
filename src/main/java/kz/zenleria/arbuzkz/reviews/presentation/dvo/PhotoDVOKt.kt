/*
 * Returns the URLs of uploaded photos in list order and drops local and failed entries.
 */
@file:JvmName("PhotoDVOKt")

package kz.zenleria.arbuzkz.reviews.presentation.dvo

fun List<PhotoDVO>.getImageUrls(): List<String> {
    return mapNotNull { dvo ->
        val uploadedDvo = dvo as? PhotoDVO.Uploaded
        return@mapNotNull uploadedDvo?.url
    }
}
