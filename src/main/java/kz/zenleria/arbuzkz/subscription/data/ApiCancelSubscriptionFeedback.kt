/*
 * Holds the list of option strings offered as subscription cancellation feedback.
 */
package kz.zenleria.arbuzkz.subscription.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCancelSubscriptionFeedback(val options: List<String>)
