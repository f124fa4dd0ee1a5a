/*
 * Collects the checkout screen's input and turns it into request objects. Data holds what the
 * server offers, such as dates, periods, payment methods, tips and options, plus helpers that
 * decide which dates and periods can be chosen. Builder is a mutable accumulator: each setter
 * changes one field and returns the same instance so calls chain, and refreshFromReview copies
 * back values a CheckoutReview computed. buildReview makes a lightly checked Review, while
 * buildConfirmation validates the required fields in a fixed order and yields a Confirmation.
 * Review and Confirmation are Parcelable, so they can be written to a Parcel.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.session.domain.entity.Express

/**
 * The outer class carries no state of its own and only groups the nested types; describeContents
 * returning 0 declares no file descriptors in the parcel.
 */
@Parcelize
class CheckoutForm : Parcelable {

    /**
     * Read-only snapshot of the checkout offer; the helpers below answer availability questions
     * against shippingData rather than trusting flags on objects passed in.
     */
    data class Data(
        val cartId: String,
        val city: City,
        val sumbreakdown: Sumbreakdown.Checkout,
        val shippingData: ShippingData,
        val paymentMethods: List<PaymentMethod>,
        val comment: String,
        val tips: List<Tip>,
        val promoCode: PromoCode,
        val tip: Double?,
        val address: AddressDVO?,
        val express: Express?,
        val freedom: CashbackBanner?,
        val dropOffOptions: List<DropOffOption>,
        val replacementOption: List<ReplacementOption>,
        val information: Information?,
        val invoice: PrintInvoice?,
        val isLegalEntity: Boolean
    ) {

        companion object {
            /**
             * Express periods count only while express is active, for example isExpressActive
             * false, isExpress true, isActive true gives false, while the same period with
             * isExpressActive true gives true; non-express periods depend only on isActive.
             */
            fun isActivePeriod(period: ShippingPeriod): Boolean =
                if (period.isExpressActive) period.isActive else period.isActive && !period.isExpress
        }

        /**
         * First active date in list order, or null when no date is active or the list is empty.
         */
        val firstActiveDate: ShippingDate?
            get() = shippingData.dates.find { it.isActive }

        /**
         * Looks the date up by its date value in shippingData.dates and returns that entry's
         * isActive, not the argument's own flag; a date missing from the list counts as inactive.
         */
        fun dateIsActive(date: ShippingDate): Boolean {
            return shippingData.dates.find { date.date == it.date }?.isActive ?: false
        }

        /**
         * Matches by id within the given date's periods and applies isActivePeriod to the found
         * entry; an unknown id gives false.
         */
        fun periodIsActive(period: ShippingPeriod, date: ShippingDate): Boolean {
            return date.periods.find { it.id == period.id }?.let { isActivePeriod(it) }
                ?: false
        }

        val hasAlcohol: Boolean
            get() = sumbreakdown.hasAlcohol
    }

    override fun describeContents(): Int = 0
    
    /**
     * Every field is a public var, so it can also be set directly without the chaining setters;
     * promoCode starts as PromoCode.empty and the option codes start at 0.
     */
    class Builder(
        var cartId: String? = null,
        var city: City? = null,
        var userName: String? = null,
        var userPhone: String? = null,
        var userEmail: String? = null,
        var address: AddressDVO? = null,
        var tip: Double? = null,
        var date: ShippingDate? = null,
        var period: ShippingPeriod? = null,
        var orderComment: String? = null,
        var shortcomings: String? = null,
        var promoCode: PromoCode = PromoCode.empty,
        var bonusCharge: Int? = null,
        var extraChargeAmount: Double = 0.0,
        var paymentMethod: PaymentMethod? = null,
        var printInvoice: Boolean = false,
        var dropOffOption: Int = 0,
        var replacementOption: Int = 0,
        var orderNumber: Int? = null
    ) {

        /**
         * A null review resets the four review-driven fields to their defaults: empty promo code,
         * no bonus, 0.0 extra charge and no tip.
         */
        fun refreshFromReview(review: CheckoutReview?): Builder {
            promoCode = review?.promoCode ?: PromoCode.empty
            bonusCharge = review?.bonusCharge
            extraChargeAmount = review?.extraChargeAmount ?: 0.0
            tip = review?.selectedTip
            return this
        }

        fun printInvoice(print: Boolean): Builder {
            printInvoice = print
            return this
        }

        /**
         * Because an already chosen period is kept, switching dates does not reset the period;
         * call selectPeriod(null) first to let the new date's periods be picked.
         */
        fun selectDate(date: ShippingDate?): Builder {
            this.date = date
            // Keep the chosen period; otherwise take the first active one, else the first period of the date
            this.period = this.period ?: date?.periods?.find { Data.isActivePeriod(it) } ?: date?.periods?.firstOrNull()
            return this
        }

        fun setupCartId(cartId: String): Builder {
            this.cartId = cartId
            return this
        }

        fun setupCity(city: City): Builder {
            this.city = city
            return this
        }

        fun setupName(name: String?): Builder {
            this.userName = name
            return this
        }

        fun setupPhone(phone: String?): Builder {
            this.userPhone = phone
            return this
        }

        fun setupEmail(email: String?): Builder {
            this.userEmail = email
            return this
        }

        fun selectAddress(address: AddressDVO?): Builder {
            this.address = address
            return this
        }

        fun selectTip(tip: Double?): Builder {
            this.tip = tip
            return this
        }

        fun selectPeriod(period: ShippingPeriod?): Builder {
            this.period = period
            return this
        }

        fun addOrderComment(comment: String?): Builder {
            this.orderComment = comment
            return this
        }

        fun addShortcomings(shortcomings: String?): Builder {
            this.shortcomings = shortcomings
            return this
        }

        /**
         * These address edits copy the current address with one field changed; they do nothing
         * while address is null, so selectAddress has to run first.
         */
        fun addAddressEntrance(entrance: String?): Builder {
            this.address = address?.copy(entrance = entrance)
            return this
        }

        fun addAddressFloor(floor: String?): Builder {
            this.address = address?.copy(floor = floor)
            return this
        }

        fun addAddressApartment(apartment: String?): Builder {
            this.address = address?.copy(apartment = apartment)
            return this
        }

        fun addAddressComment(comment: String?): Builder {
            this.address = address?.copy(comment = comment)
            return this
        }

        /**
         * Only the code text changes and the other promo code fields are kept; a null code is
         * stored as an empty string.
         */
        fun setupPromoCode(code: String?): Builder {
            this.promoCode = promoCode.copy(code = code ?: "")
            return this
        }

        fun applyBonus(bonusCharge: Int?): Builder {
            this.bonusCharge = bonusCharge
            return this
        }

        fun selectPaymentMethod(paymentMethod: PaymentMethod?): Builder {
            this.paymentMethod = paymentMethod
            return this
        }

        /**
         * Stores the option's numeric value rather than the option itself, which is what Review
         * and Confirmation carry.
         */
        fun setDropOffOption(option: DropOffOption): Builder {
            dropOffOption = option.value
            return this
        }

        fun setReplacementOption(option: ReplacementOption): Builder {
            replacementOption = option.value
            return this
        }

        fun setupOrderNumber(orderNumber: Int?): Builder {
            this.orderNumber = orderNumber
            return this
        }

        /**
         * Only cartId is checked with a checkout exception; city must already be set through
         * setupCity, and every other field may still be null.
         */
        fun buildReview(): Review {
            Review(
                cartId = cartId ?: throw CheckoutCartIDNotProvidedException(),
                city = city!!,
                userName = userName,
                userPhone = "",
                userEmail = userEmail,
                address = address,
                date = date,
                period = period,
                comment = orderComment,
                tip = tip,
                shortcomings = shortcomings,
                promocode = promoCode.code,
                bonusCharge = bonusCharge,
                paymentMethod = paymentMethod,
                printInvoice = printInvoice,
                dropOffOption = dropOffOption,
                replacementOption = replacementOption
            ).let {
                return it
            }
        }

        /**
         * Checks run in a fixed order and the first failure wins, so a builder missing both
         * address and name throws CheckoutAddressEmptyException.
         */
        @Throws(CheckoutCartIDNotProvidedException::class, CheckoutAddressEmptyException::class, CheckoutUsernameInvalidException::class, CheckoutPhoneInvalidException::class, CheckoutPeriodNotSelectedException::class, CheckoutPaymentMethodNotSelectedException::class)
        fun buildConfirmation(): Confirmation {
            if (this.cartId == null) {
                throw CheckoutCartIDNotProvidedException()
            }
            if (this.address == null) {
                throw CheckoutAddressEmptyException()
            }
            // isNullOrEmpty does not trim, so a name or phone made only of spaces passes.
            if (this.userName.isNullOrEmpty()) {
                throw CheckoutUsernameInvalidException()
            }
            if (this.userPhone.isNullOrEmpty()) {
                throw CheckoutPhoneInvalidException()
            }
            // A date alone is not enough; both date and period must be set, and selectDate usually
            // fills the period.
            if (this.date == null || this.period == null) {
                throw CheckoutPeriodNotSelectedException()
            }
            if (this.paymentMethod == null) {
                throw CheckoutPaymentMethodNotSelectedException()
            }
            // The non-null assertions hold because of the checks above, except city, which is not
            // validated here and must have been set beforehand.
            return Confirmation(
                cartId = this.cartId!!,
                city = this.city!!,
                userName = this.userName,
                userPhone = this.userPhone,
                userEmail = this.userEmail,
                address = this.address!!,
                date = this.date!!,
                period = this.period!!,
                tip = this.tip,
                orderComment = this.orderComment,
                shortcomings = this.shortcomings,
                promocode = this.promoCode.code,
                bonusCharge = this.bonusCharge,
                paymentMethod = this.paymentMethod!!,
                printInvoice = printInvoice,
                dropOffOption = dropOffOption,
                replacementOption = replacementOption,
                orderNumber = orderNumber
            )
        }
    }

    /**
     * Mirrors the builder with nullable fields, so it can be sent before the user has filled in
     * everything; the two option codes cannot be changed after construction.
     */
    @Parcelize
    class Review(
        var cartId: String,
        var city: City,
        var userName: String?,
        var userPhone: String?,
        var userEmail: String?,
        var address: AddressDVO?,
        var date: ShippingDate?,
        var period: ShippingPeriod?,
        var comment: String?,
        var tip: Double?,
        var shortcomings: String?,
        var promocode: String,
        var bonusCharge: Int?,
        var paymentMethod: PaymentMethod?,
        var printInvoice: Boolean,
        val dropOffOption: Int,
        val replacementOption: Int
    ) : Parcelable {

        override fun describeContents(): Int = 0
    }

    /**
     * Unlike Review, address, date, period and paymentMethod are non-null here, and
     * buildConfirmation guarantees this before it constructs the object.
     */
    @Parcelize
    class Confirmation(
        var cartId: String,
        var city: City,
        var userName: String?,
        var userPhone: String?,
        var userEmail: String?,
        var address: AddressDVO,
        var date: ShippingDate,
        var period: ShippingPeriod,
        var tip: Double?,
        var orderComment: String?,
        var shortcomings: String?,
        var promocode: String,
        var bonusCharge: Int?,
        var paymentMethod: PaymentMethod,
        var printInvoice: Boolean,
        var dropOffOption: Int,
        var replacementOption: Int,
        val orderNumber: Int?
    ) : Parcelable {

        override fun describeContents(): Int = 0
    }
}
