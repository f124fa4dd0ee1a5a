/*
 * Domain payment status: an id plus whether it is paid and whether it is active.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.domain.model

data class PaymentStatus(
    val id: String,
    val isPaid: Boolean,
    val isActive: Boolean,
)
