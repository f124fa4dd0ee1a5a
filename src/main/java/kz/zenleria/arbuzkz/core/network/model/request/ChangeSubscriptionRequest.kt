/*
 * Request model with one Boolean, isRecurrent, and no Moshi adapter annotation.
 */
package kz.zenleria.arbuzkz.core.network.model.request

data class ChangeSubscriptionRequest (val  isRecurrent: Boolean)
