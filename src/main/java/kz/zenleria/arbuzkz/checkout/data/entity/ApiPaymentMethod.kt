package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import unnamed.orFalse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPaymentMethod(
    val type: String,
    val name: String,
    val withdrawalRequired: Boolean,
    val optionsRequired: Boolean,
    val isProcessing: Boolean,
    val discountLabel: String?,
    val isFirst: Boolean?,
    val bankDetailsRequired: Boolean,
    val isExpressAllowed: Boolean,
    val isExternal: Boolean,
    val provider: String,
    val settings: ApiPaymentSettings,
) : Distillery<PaymentMethod> {
    @JsonClass(generateAdapter = true)
    data class ApiPaymentSettings(
        val publicId: String?,
    )

    /**
     * withdrawalRequired is kept, but optionsRequired, bankDetailsRequired and isExternal are not
     * carried into PaymentMethod. savedCard is always null from this source. A missing isFirst
     * becomes false through orFalse, and type and provider strings are turned into domain values
     * by their create factories.
     */
    override fun map(): PaymentMethod {
        return PaymentMethod(
            type = PaymentMethod.Type.create(type),
            name = name,
            withdrawalRequired = withdrawalRequired,
            processingRequired = isProcessing,
            isExpressAllowed = isExpressAllowed,
            discountLabel = discountLabel,
            savedCard = null,
            provider = Provider.create(provider),
            publicId = settings.publicId,
            isFirst = isFirst.orFalse(),
        )
    }
}
