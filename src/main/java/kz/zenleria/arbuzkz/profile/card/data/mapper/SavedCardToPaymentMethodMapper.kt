/*
 * Turns a saved card into a checkout PaymentMethod; both the payment type and the provider come
 * from the card's provider string.
 */
package kz.zenleria.arbuzkz.profile.card.data.mapper

import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

import unnamed.Mapper2
import unnamed.StringNormalizer

object SavedCardToPaymentMethodMapper : Mapper2<SavedCard, PaymentMethod> {
    override fun map(source: SavedCard): PaymentMethod {
        return PaymentMethod(
            PaymentMethod.Type.create(source.provider),
            true,
            // Card type name followed by the last digits of the masked number
            "${StringNormalizer.normalize(source.cardType.name)} •••• ${source.mask.takeLast(4)}",
            false,
            true,
            true,
            source.label,
            source,
            Provider.create(source.provider),
            null
        )
    }
}
