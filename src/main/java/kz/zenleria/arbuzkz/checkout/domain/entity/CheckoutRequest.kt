/*
 * Converts one of two checkout form states into the request body of a checkout call, serialized
 * through a Moshi-generated adapter. Each secondary constructor reads a form and fills the primary
 * constructor, turning absent text into empty strings and running the phone through normalizePhone
 * after a null becomes "". Confirmation reads date, period, address and payment method without
 * null checks, while Review accepts each of them missing.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.domain.entity.Mapper
import com.squareup.moshi.JsonClass
import unnamed.normalizePhone

@JsonClass(generateAdapter = true)
data class CheckoutRequest(
    val cartId: String,
    val deliveryDate: String,
    val deliveryPeriodTimeId: String,
    val cityId: String,

    val street: String,
    val house: String,
    val geopoint: String?,

    val comment: String,
    val commentAssortmentLack: String,

    val contactName: String,
    val contactPhone: String,
    val contactEmail: String,

    val paymentType: String,
    val withdrawalFromAmount: Double? = 0.0,
    val promoCode: String = "",
    val tipAmount: Double? = null,
    val bonusCharge: Int? = null,
    val printInvoice: Boolean,

    val floor: String? = null,
    val apartment: String? = null,
    val replacementOption: Int? = null,
    val dropOffOption: Int? = null,
    val entrance: String? = null,
) {
    /**
     * Floor, apartment and entrance go out as empty strings rather than null when unset. The
     * geopoint is always mapped through Mapper, so a (0.0, 0.0) point is sent as is, unlike in the
     * Review path.
     */
    constructor(form: CheckoutForm.Confirmation) : this(
        cartId = form.cartId,
        deliveryDate = form.date.originalDate,
        deliveryPeriodTimeId = form.period.id,
        cityId = form.city.id,

        street = form.address.street,
        house = form.address.house ?: "",
        geopoint = with(Mapper) { form.address.geopoint.toDTO() },

        comment = form.orderComment ?: "",
        commentAssortmentLack = form.shortcomings ?: "",

        contactName = form.userName ?: "",
        contactPhone = (form.userPhone ?: "").normalizePhone(),
        contactEmail = form.userEmail ?: "",

        paymentType = form.paymentMethod.type.value,
        withdrawalFromAmount = form.paymentMethod.withdrawalFromAmount,
        promoCode = form.promocode,
        tipAmount = form.tip,
        bonusCharge = form.bonusCharge,
        printInvoice = form.printInvoice,

        floor = form.address.floor ?: "",
        apartment = form.address.apartment ?: "",
        replacementOption = form.replacementOption,
        dropOffOption = form.dropOffOption,
        entrance = form.address.entrance ?: "",
    )

    /**
     * A missing address gives empty street, house, floor, apartment and entrance and a null
     * geopoint. A missing payment method gives an empty paymentType and a null
     * withdrawalFromAmount.
     */
    constructor(form: CheckoutForm.Review) : this(
        cartId = form.cartId,
        deliveryDate = form.date?.originalDate ?: "",
        deliveryPeriodTimeId = form.period?.id ?: "",
        cityId = form.city.id,

        street = form.address?.street ?: "",
        house = form.address?.house ?: "",
        floor = form.address?.floor ?: "",
        apartment = form.address?.apartment ?: "",
        // A zero point means no location was picked
        geopoint = form.address?.geopoint?.takeIf {
            // The test uses GeoLocation's equals. A point at lat 43.2, lng 76.9 passes takeIf and
            // is mapped by toDTO. A point at 0.0, 0.0 becomes null, so geopoint stays null.
            it != GeoLocation(
                lat = 0.0,
                lng = 0.0,
            )
        }?.let { with(Mapper) { it.toDTO() } },

        comment = form.comment ?: "",
        commentAssortmentLack = form.shortcomings ?: "",

        contactName = form.userName ?: "",
        contactPhone = (form.userPhone ?: "").normalizePhone(),
        contactEmail = form.userEmail ?: "",

        paymentType = form.paymentMethod?.type?.value ?: "",
        withdrawalFromAmount = form.paymentMethod?.withdrawalFromAmount,

        promoCode = form.promocode,
        tipAmount = form.tip,
        bonusCharge = form.bonusCharge,

        printInvoice = form.printInvoice,
        replacementOption = form.replacementOption,
        dropOffOption = form.dropOffOption,

        entrance = form.address?.entrance ?: "",
    )
}
