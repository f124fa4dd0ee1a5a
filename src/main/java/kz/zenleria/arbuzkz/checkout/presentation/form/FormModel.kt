/*
 * Defines a closed set of checkout form entries, each a value type holding the data for one kind
 * of entry, from delivery periods and payment to contacts, comments, sums and the address. Because
 * FormModel is sealed, a when over it can cover every case without an else branch, and adding a
 * subtype leaves such whens incomplete until the new case is handled. Most entries are data
 * classes compared by value, while Phone and Email carry no data and exist as single objects.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.compose.ui.unit.Dp
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.checkout.domain.entity.DropOffOption
import kz.zenleria.arbuzkz.checkout.domain.entity.Information
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.PrintInvoice
import kz.zenleria.arbuzkz.checkout.domain.entity.ReplacementOption
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingData
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import kz.zenleria.arbuzkz.checkout.domain.entity.Tip
import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.session.domain.entity.ExpressState
import kz.zenleria.arbuzkz.store.domain.entity.Store

sealed interface FormModel {
    /**
     * selectedDate and selectedPeriod are nullable, so this entry can exist before anything from
     * shippingData has been picked.
     */
    data class Periods(
        val shippingData: ShippingData,
        val selectedDate: ShippingDate?,
        val selectedPeriod: ShippingPeriod?,
        val expressState: ExpressState
    ) : FormModel

    /**
     * isLoading and isExpanded default to false, so callers that omit them get a collapsed,
     * non-loading entry.
     */
    data class PaymentMethods(
        val selectedMethod: PaymentMethod?,
        val paymentMethods: List<PaymentMethod>,
        val isExpressDeliverySelected: Boolean,
        val isLoading: Boolean = false,
        val isExpanded: Boolean = false
    ) : FormModel

    data class Payment(
        val selectedMethod: PaymentMethod?,
        val isExpressDeliverySelected: Boolean
    ) : FormModel

    data class Bonus(
        val bonusAmount: Double,
        val isEnabled: Boolean = false,
        val isActivated: Boolean = false,
        val hasAlcohol: Boolean = false
    ) : FormModel

    /**
     * The domain PromoCode is written with its full package because the nested name PromoCode here
     * would otherwise shadow it.
     */
    data class PromoCode(
        val promoCode: kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode,
        val fromLink: Boolean
    ) : FormModel

    data class Invoice(
        val printInvoice: PrintInvoice
    ) : FormModel

    data class Friends(
        val delivery: Store.Delivery,
        val discount: Discount
    ) : FormModel

    data class Tips(
        val tips: List<Tip>,
        val selected: Double?
    ) : FormModel

    data class Contacts(
        val username: String?,
        val additionalField: AdditionalField?
    ) : FormModel {
        sealed class AdditionalField {
            /**
             * Phone is a plain class, not a data class, so two instances with the same phone and
             * error are not equal, and Contacts equality then compares this field by identity.
             */
            class Phone(val phone: String, val error: String?) : AdditionalField()
        }
    }

    data class InformationField(val information: Information) : FormModel

    /**
     * Phone and Email hold no fields, so one shared object each is enough.
     */
    object Phone : FormModel

    object Email : FormModel

    /**
     * The fields are var, so changing them in place alters equals and hashCode of an existing
     * instance without creating a new one.
     */
    data class Comments(var comment: String? = null, var shortComings: String? = null) : FormModel

    /**
     * Amounts here are Int, while Bonus keeps bonusAmount as a Double.
     */
    data class Confirm(
        val bonusAmount: Int,
        val friendsBonusAmount: Int,
        val extraChargeAmount: Int,
        val isSubscribed: Boolean,
        val hasAlcohol: Boolean,
        val discount: Discount,
        val freedomCashback: CashbackBanner?,
        val isConfirmButtonEnabled: Boolean
    ) : FormModel

    data class ProductReplacement(val replacementOption: ReplacementOption) : FormModel

    data class DropOff(val dropOffOption: DropOffOption) : FormModel

    data class Space(val value: Dp) : FormModel

    data class SumBreakdown(
        val sumBreakdown: Sumbreakdown,
        val isExpressDeliverySelected: Boolean
    ) : FormModel

    data class AddressDetailsModel(
        val openAddressDetails: Boolean,
        val apartment: String?,
        val entrance: String?,
        val floor: String?,
        val comment: String?
    ) : FormModel

    data class CheckoutAddressModel(
        val selectedAddress: AddressDVO? = null
    ) : FormModel
}
