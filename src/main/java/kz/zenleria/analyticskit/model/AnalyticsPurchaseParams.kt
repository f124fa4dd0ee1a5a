/*
 * Carries purchase details for analytics; the user id and order number may be left out.
 */
package kz.zenleria.analyticskit.model

data class AnalyticsPurchaseParams(
    val amount: Double,
    val transactionId: String,
    val currencyCode: String,
    val userId: String? = null,
    val orderNumber: Int? = null
)
