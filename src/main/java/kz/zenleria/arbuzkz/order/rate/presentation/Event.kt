/*
 * Sealed outcomes: Idle, or a finish carrying the comment text and photo files.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import java.io.File

sealed class Event {
    object Idle : Event()
    data class FinishRate(
        val comment: String,
        val photos: List<File>
    ) : Event()
}
