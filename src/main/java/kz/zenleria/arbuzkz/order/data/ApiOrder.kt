/*
 * Holds an order as Moshi decodes it from JSON and turns it into the domain Order. ApiOrder.map is
 * the entry point for that conversion. It parses date strings through DateUtils and builds the
 * status with OrderStatus.create. It hands payment, store, receipts, sums and delivery state to
 * their own map functions, and merges four separate product lists into one list of OrderProduct
 * variants. The nested types mirror sub-objects of the order JSON, and all of them except ApiRate
 * have a map step that ApiOrder.map calls.
 */
package kz.zenleria.arbuzkz.order.data

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.basket.data.entity.ApiSumItem
import kz.zenleria.arbuzkz.checkout.domain.entity.Payment
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.core.network.model.ApiPaymentType
import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackBanner
import kz.zenleria.arbuzkz.freedom.data.mapper.CashbackBannerMapper
import kz.zenleria.arbuzkz.order.data.mapper.PaymentTypeMapper
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.order.domain.entity.OrderStatus
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.store.data.entity.ApiStore
import unnamed.DateFormatStyle
import unnamed.DateUtils
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills isPaid, isExpress and the three changed-product lists from their
 * defaults when those keys are missing. Non-null fields without a default, such as id,
 * deliveryDate, amount, totalCost and payment, must be present in the JSON or decoding fails.
 */
@JsonClass(generateAdapter = true)
class ApiOrder(
    val id: String,
    val cityId: String,
    val deliveryDate: String,
    val deliveryPeriod: Any?,
    val deliveryPeriodLocalized: String,
    val deliveryPeriodTimeId: String,
    val deliveryCost: Double?,
    val deliveryCategory: ApiDeliveryCategory?,
    val amount: Double,
    val freedom: ApiCashbackBanner?,
    val summary: Double?,
    val summaryOrigin: Double?,
    val discount: Double?,
    val discountPercent: Double?,
    val promoCode: String?,
    val shipmentCost: Double?,
    val shipmentSummary: Double?,
    val paymentType: String?,
    val paymentTypes: List<ApiPaymentType>?,
    val contactName: String?,
    val contactEmail: String?,
    val paymentDeadline: String?,
    val contactPhone: String?,
    val createdAt: String?,
    val statusText: String?,
    val statusIndex: Int?,
    val comment: String?,
    val address: String?,
    val bonusCharge: Double?,
    val bonusAccrual: Double?,
    val payment: ApiData<ApiPayment>,
    val isPaid: Boolean = false,
    val products: ApiData<List<ApiProduct>>?,
    val productsAmountChanged: ApiData<List<ApiProductAmountChanged>>? = null,
    val productsReplaced: ApiData<List<ApiProductsReplaced>>? = null,
    val productsNotFound: ApiData<List<ApiProductNotFound>>? = null,
    val rateId: String?,
    val store: ApiStore?,
    val invoiceUrl: String?,
    val receiptsUrl: String?,
    val editableUntil: String?,
    val explication: ApiData<List<ApiSumItem>>?,
    val dropOffOptionLabel: String?,
    val replacementOptionLabel: String?,
    val receipts: ApiData<List<ApiReceipt>>?,
    val isExpress: Boolean = false,
    val totalCost: Double,
    val deliveryState: ApiDeliveryState?,
) {
    // Absent values map two ways: explication and receipts stay null, while paymentTypes becomes
    // an empty list and the two option labels become empty strings. deliveryCost is cut to Int by
    // truncation toward zero, so 499.9 becomes 499.
    fun map() = Order(
        id = id,
        createdAt = createdAt?.let { DateUtils.parseDate(it, DateFormatStyle.YYYY_MM_DD_HH_MM_SS_ZONE) },
        cityId = cityId,
        deliveryDate = DateUtils.parseDate(deliveryDate, DateFormatStyle.YEAR_MONTH_DAY),
        deliveryPeriod = deliveryPeriodLocalized,
        deliveryPeriodTimeId = deliveryPeriodTimeId,
        deliveryCost = deliveryCost?.toInt(),
        deliveryCategory = deliveryCategory,
        amount = amount,
        cashbackBanner = freedom?.let { CashbackBannerMapper.map(it) },
        thankYouCashbackBanner = null,
        summary = summary,
        summaryOrigin = summaryOrigin,
        discount = discount,
        discountPercent = discountPercent,
        promoCode = promoCode,
        shipmentCost = shipmentCost,
        paymentDeadline = paymentDeadline?.let {
            // paymentDeadline and createdAt share the zoned date-time format. deliveryDate uses a
            // plain year-month-day format and, being non-null, is always parsed.
            DateUtils.parseDate(it, DateFormatStyle.YYYY_MM_DD_HH_MM_SS_ZONE)
        },
        shipmentSummary = shipmentSummary,
        paymentType = paymentType,
        contactName = contactName,
        contactEmail = contactEmail,
        contactPhone = contactPhone,
        status = OrderStatus.create(statusIndex, statusText),
        comment = comment,
        address = address,
        bonusCharge = bonusCharge,
        bonusAccrual = bonusAccrual,
        payment = payment.data.map(),
        isPaid = isPaid,
        rateId = rateId,
        products = buildList {
            // Every source list is optional, and orEmpty treats a missing wrapper as no items. An
            // order with none of the four lists therefore gets an empty product list rather than
            // null.
            val ordered = this@ApiOrder.products?.data.orEmpty().map { OrderProduct.Regular(it.map()) }
            val changed = this@ApiOrder.productsAmountChanged?.data.orEmpty().map {
                OrderProduct.WeightChanged(it.product.map(), it.isOverpayment, it.costDifference)
            }
            // Each replacement yields two entries, the ordered product followed by what was
            // shipped, so the pair stays adjacent. The overpayment flag and cost difference come
            // from the shipped side only.
            val replaced = this@ApiOrder.productsReplaced?.data.orEmpty().flatMap {
                listOf(
                    OrderProduct.Replaced.Ordered(it.orderedProduct.map()),
                    OrderProduct.Replaced.Shipped(
                        it.shippedProduct.product.map(),
                        it.shippedProduct.isOverpayment,
                        it.shippedProduct.costDifference
                    )
                )
            }
            val notFound = this@ApiOrder.productsNotFound?.data.orEmpty().map {
                OrderProduct.NotFound(it.product.map(), it.isOverpayment, it.costDifference)
            }

            // The add order fixes the final order: regular items, weight changes, replacement
            // pairs, then not-found items. For example, 2 regular items, 1 weight change and 1
            // replacement give 5 entries: Regular, Regular, WeightChanged, Replaced.Ordered,
            // Replaced.Shipped.
            addAll(ordered)
            addAll(changed)
            addAll(replaced)
            addAll(notFound)
        },
        store = store?.map(),
        invoiceUrl = invoiceUrl,
        receiptsUrl = receiptsUrl,
        explication = explication?.data?.map { it.map() },
        dropOffOptionLabel = dropOffOptionLabel.orEmpty(),
        replacementOptionLabel = replacementOptionLabel.orEmpty(),
        paymentTypes = paymentTypes.orEmpty().map { PaymentTypeMapper.map(it) },
        receipts = receipts?.data?.map { it.map() },
        isExpress = isExpress,
        statusIndex = statusIndex,
        totalCost = totalCost,
        deliveryState = deliveryState?.map()
    )

    // A receipt link whose three fields pass unchanged into Order.Receipt by position.
    @JsonClass(generateAdapter = true)
    data class ApiReceipt(
        val id: String,
        val orderId: String,
        val urlPdf: String,
    ) {
        fun map() = Order.Receipt(id, orderId, urlPdf)
    }

    // A rating as the server sends it. It has no map step, so createdAt stays a raw string here.
    @JsonClass(generateAdapter = true)
    data class ApiRate(
        val rate: Int,
        val comment: String,
        val createdAt: String,
    )

    // Payment details for the order. amount and the three URLs pass straight through, while
    // provider and public id are derived from the nested payment type.
    @JsonClass(generateAdapter = true)
    data class ApiPayment(
        val amount: Double,
        val processUrl: String,
        val successUrl: String,
        val failureUrl: String,
        val freedomSuperAppDeeplink: String?,
        val type: ApiPaymentType,
    ) {
        fun map(): Payment {
            // A missing provider name reaches Provider.create as an empty string. The missing type
            // name and deeplink below likewise become empty strings, so Payment never receives
            // null for these three.
            val provider = Provider.create(type.provider.orEmpty())
            return Payment(
                type = type.type.orEmpty(),
                provider = provider,
                publicId = when (provider) {
                    // Only QuasaVia takes a public id from the payment type settings. Every
                    // other provider gets an empty string. The when is exhaustive over Provider,
                    // so adding a provider makes this stop compiling until a branch is added.
                    Provider.QuasaVia -> type.settings?.publicId.orEmpty()
                    Provider.Internal -> ""
                    Provider.PayBox -> ""
                    Provider.Web -> ""
                    Provider.FreedomSuperApp -> ""
                },
                amount = amount,
                processUrl = processUrl,
                successUrl = successUrl,
                failureUrl = failureUrl,
                freedomSuperAppDeeplink = freedomSuperAppDeeplink.orEmpty(),
            )
        }
    }

    // depart_at keeps the snake_case JSON key as its property name, so the generated adapter
    // matches it without an annotation; map renames it to departAt. Every field is nullable and
    // copied through as is, so a partial state from the server maps to a partial
    // Order.DeliveryState.
    @JsonClass(generateAdapter = true)
    data class ApiDeliveryState(
        val remainingMinutes: Int?,
        val estimatedArrivalTime: String?,
        val timeInaccuracy: String?,
        val depart_at: String?,
        val progressPercent: Float?,

        ) {

        fun map(): Order.DeliveryState {
            return Order.DeliveryState(
                remainingMinutes = remainingMinutes,
                estimatedArrivalTime = estimatedArrivalTime,
                timeInaccuracy = timeInaccuracy,
                departAt = depart_at,
                progressPercent = progressPercent
            )
        }
    }
}
