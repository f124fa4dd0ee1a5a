/*
 * Holds a checkout order as decoded from JSON by Moshi and turns it into the domain Order. The
 * payment, product and cashback-banner objects are converted by their own mappers, and date
 * strings are parsed with DateUtils. Fields that this response does not carry are set to fixed
 * values on the Order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedom
import kz.zenleria.arbuzkz.freedom.data.mapper.CashbackBannerMapper
import kz.zenleria.arbuzkz.freedom.data.mapper.ThankYouCashbackBannerMapper
import kz.zenleria.arbuzkz.order.data.ApiOrder
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.order.domain.entity.OrderStatus
import kz.zenleria.arbuzkz.product.data.ApiProduct

import unnamed.DateFormatStyle
import unnamed.DateUtils
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds this adapter, so the isPaid default of false applies whenever the
 * JSON leaves that field out.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * Non-null properties without defaults, such as payment and deliveryPeriod, must be present in the
 * JSON for decoding to succeed.
 */
data class ApiCheckoutOrder(
    val id: String,
    val cityId: String,
    val deliveryDate: String,
    val deliveryPeriod: ApiDeliveryPeriod,
    val deliveryPeriodTimeId: String,
    val deliveryCost: Double,
    val deliveryCategory: ApiDeliveryCategory?,
    val amount: Double,
    val summary: Double?,
    val summaryOrigin: Double?,
    val discount: Double?,
    val discountPercent: Double?,
    val promoCode: String?,
    val shipmentCost: Double?,
    val shipmentSummary: Double?,
    val paymentType: String?,
    val contactName: String?,
    val contactEmail: String?,
    val contactPhone: String?,
    val createdAt: String?,
    val statusText: String?,
    val statusIndex: Int?,
    val comment: String?,
    val address: String?,
    val bonusCharge: Double?,
    val bonusAccrual: Double?,
    val paymentDeadline: String?,
    val payment: ApiData<ApiOrder.ApiPayment>,
    val isPaid: Boolean = false,
    val freedom: ApiFreedom?,
    val products: ApiData<List<ApiProduct>>?,
    val rateId: String?,
) {

    /**
     * Builds the Order in one pass; nothing on this object changes, so repeated calls read the
     * same input.
     */
    fun map(): Order {
        // Both the status index and its text are passed, nullable as received.
        val status = OrderStatus.create(statusIndex, statusText)

        // A missing products field yields a null list rather than an empty one, and every product
        // becomes a Regular entry.
        val orderProducts = products?.data?.map {
            OrderProduct.Regular(product = it.map())
        }

        // deliveryCost is cut to an Int by toInt, which drops the fraction, so 1499.99 becomes
        // 1499.
        return Order(
            id = id,
            createdAt = createdAt?.let {
                // Timestamps use the zone-bearing format, while deliveryDate uses the
                // year-month-day one.
                DateUtils.parseDate(it, DateFormatStyle.YYYY_MM_DD_HH_MM_SS_ZONE)
            },
            cityId = cityId,
            deliveryDate = DateUtils.parseDate(deliveryDate, DateFormatStyle.YEAR_MONTH_DAY),
            deliveryPeriod = deliveryPeriod.name,
            deliveryPeriodTimeId = deliveryPeriodTimeId,
            deliveryCost = deliveryCost.toInt(),
            deliveryCategory = deliveryCategory,
            amount = amount,
            cashbackBanner = freedom?.cashbackBanner?.let {
                // A banner is mapped only when both freedom and that banner are non-null.
                CashbackBannerMapper.map(it)
            },
            thankYouCashbackBanner = freedom?.thankYouCashbackBanner?.let {
                ThankYouCashbackBannerMapper.map(it)
            },
            summary = summary,
            summaryOrigin = summaryOrigin,
            discount = discount,
            discountPercent = discountPercent,
            promoCode = promoCode,
            shipmentCost = shipmentCost,
            shipmentSummary = shipmentSummary,
            paymentType = paymentType,
            contactName = contactName,
            contactEmail = contactEmail,
            contactPhone = contactPhone,
            status = status,
            comment = comment,
            address = address,
            bonusCharge = bonusCharge,
            bonusAccrual = bonusAccrual,
            paymentDeadline = paymentDeadline?.let {
                // paymentDeadline is parsed with the same format as createdAt.
                DateUtils.parseDate(it, DateFormatStyle.YYYY_MM_DD_HH_MM_SS_ZONE)
            },
            payment = payment.data.map(),
            isPaid = isPaid,
            rateId = rateId,
            products = orderProducts,
            store = null,
            invoiceUrl = null,
            receiptsUrl = null,
            explication = null,
            receipts = null,
            isExpress = false,
        )
    }

    @JsonClass(
        generateAdapter = true
    )
    /**
     * Of these four fields, only name is copied into Order.
     */
    data class ApiDeliveryPeriod(val id: String, val start: String, val name: String, val end: String)
}
