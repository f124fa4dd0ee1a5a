/*
 * Converts the JSON payment status into the domain model by copying the id and both flags field
 * for field, with no checks, defaults or state.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.data.mapper

import kz.zenleria.arbuzkz.checkout.presentation.waiting.data.model.ApiPaymentStatus
import kz.zenleria.arbuzkz.checkout.presentation.waiting.domain.model.PaymentStatus
import unnamed.Mapper

object PaymentStatusMapper : Mapper<ApiPaymentStatus, PaymentStatus> {
    override fun map(source: ApiPaymentStatus): PaymentStatus {
        return PaymentStatus(
            id = source.id,
            isPaid = source.isPaid,
            isActive = source.isActive
        )
    }
}
