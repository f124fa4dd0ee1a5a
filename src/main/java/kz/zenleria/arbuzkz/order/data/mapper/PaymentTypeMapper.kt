/*
 * Converts a network payment type, whose fields may be absent, into the checkout domain's
 * PaymentMethod, with defaults filled in for missing values.
 */
package kz.zenleria.arbuzkz.order.data.mapper

import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.core.network.model.ApiPaymentType
import unnamed.Mapper
import unnamed.orFalse

object PaymentTypeMapper : Mapper<ApiPaymentType, PaymentMethod> {

    /**
     * Absent strings become "" through orEmpty before reaching the Type and Provider create
     * factories. publicId is empty when either settings or its publicId is null. The source's
     * isProcessing supplies processingRequired.
     */
    override fun map(source: ApiPaymentType): PaymentMethod {
        // savedCard is always null here because this source carries
        // no card.
        return PaymentMethod(
            type = PaymentMethod.Type.create(source.type.orEmpty()),
            isFirst = source.isFirst.orFalse(),
            name = source.name.orEmpty(),
            withdrawalRequired = source.withdrawalRequired.orFalse(),
            processingRequired = source.isProcessing.orFalse(),
            isExpressAllowed = source.isExpressAllowed.orFalse(),
            discountLabel = source.discountLabel,
            savedCard = null,
            provider = Provider.create(source.provider.orEmpty()),
            publicId = source.settings?.publicId.orEmpty(),
        )
    }

}
