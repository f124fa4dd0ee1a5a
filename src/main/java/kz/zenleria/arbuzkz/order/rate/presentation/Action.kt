/*
 * Sealed inputs carrying a finished comment, a photo file to add, or a position to remove.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import java.io.File

sealed class Action {
    data class FinishRateComment(val comment: String) : Action()
    data class AddPhoto(val file: File) : Action()
    data class RemovePhoto(val position: Int) : Action()
}
