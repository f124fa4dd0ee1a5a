/*
 * Request body carrying a feedback message, with about defaulting to "subscription".
 */
package kz.zenleria.arbuzkz.subscription.data

data class ApiCancelSubscriptionFeedbackRequest(
    val message: String,
    val about: String = "subscription",
)
