/*
 * Holds one order as an immutable data class, with nested types for changed or missing products,
 * live delivery progress and receipts. The only behaviour is isOnlinePayment, which reads the
 * provider from the payment field.
 */
package kz.zenleria.arbuzkz.order.domain.entity

import java.util.Date

import kz.zenleria.arbuzkz.basket.domain.entity.SumItem
import kz.zenleria.arbuzkz.checkout.domain.entity.Payment
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.ThankYouCashbackBanner
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.store.domain.entity.Store

/**
 * Several defaulted parameters come before receipts and isExpress, which have no default, so a
 * caller that skips those labels or statusIndex must pass the later arguments by name. The
 * generated equals and copy cover every constructor field, including the lists.
 */
data class Order(
    val id: String,
    val createdAt: Date?,
    val cityId: String,
    val deliveryDate: Date,
    val deliveryPeriod: String,
    val deliveryPeriodTimeId: String,
    val deliveryCost: Int?,
    val deliveryCategory: ApiDeliveryCategory?,
    val amount: Double,
    val cashbackBanner: CashbackBanner?,
    val thankYouCashbackBanner: ThankYouCashbackBanner?,
    val summary: Double?,
    val summaryOrigin: Double?,
    val discount: Double?,
    val discountPercent: Double?,
    val promoCode: String?,
    val shipmentCost: Double?,
    val paymentDeadline: Date?,
    val shipmentSummary: Double?,
    val paymentType: String?,
    val contactName: String?,
    val contactEmail: String?,
    val contactPhone: String?,
    val status: OrderStatus,
    val comment: String?,
    val address: String?,
    val bonusCharge: Double?,
    val bonusAccrual: Double?,
    val payment: Payment,
    val isPaid: Boolean,
    val rateId: String?,
    val products: List<OrderProduct>?,
    val store: Store?,
    val invoiceUrl: String?,
    val receiptsUrl: String?,
    val explication: List<SumItem>?,
    val dropOffOptionLabel: String = "",
    val replacementOptionLabel: String = "",
    val paymentTypes: List<PaymentMethod> = listOf(),
    val receipts: List<Receipt>?,
    val isExpress: Boolean,
    val statusIndex: Int? = null,
    val totalCost: Double? = null,
    val deliveryState: DeliveryState? = null,
) {
    /**
     * Has the same fields as ProductAmountChanged, so the two cases differ only by type, and
     * callers can tell them apart with a when on the class. costDifference is text, not a number,
     * so it cannot be summed without parsing.
     */
    data class ProductNotFound(
        val product: Product,
        val isOverpayment: Boolean,
        val costDifference: String,
    )

    /**
     * Built the same way as ProductNotFound.
     */
    data class ProductAmountChanged(
        val product: Product,
        val isOverpayment: Boolean,
        val costDifference: String,
    )

    /**
     * Returns true only when the payment provider is QuasaVia, PayBox or FreedomSuperApp. Any
     * other provider counts as offline, including providers added to the enum later, until they
     * are listed here.
     */
    fun isOnlinePayment(): Boolean =
        payment.provider in
            listOf(
                Provider.QuasaVia,
                Provider.PayBox,
                Provider.FreedomSuperApp,
            )

    /**
     * Every field is nullable and times are kept as strings, so nothing is parsed or range-checked
     * here, including progressPercent.
     */
    data class DeliveryState(
        val remainingMinutes: Int?,
        val estimatedArrivalTime: String?,
        val timeInaccuracy: String?,
        val departAt: String?,
        val progressPercent: Float?,
    )

    /**
     * Order.receipts may be null or empty, and callers need to handle both cases.
     */
    data class Receipt(
        val id: String,
        val orderId: String,
        val pdfUrl: String,
    )
}
