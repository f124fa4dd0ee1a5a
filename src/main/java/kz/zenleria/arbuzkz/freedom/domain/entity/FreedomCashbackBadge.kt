/*
 * Describes a cashback badge's title, amount, icon, gradient and link, together with the user's
 * client type, which defaults to UnAuthorized.
 */
package kz.zenleria.arbuzkz.freedom.domain.entity

import kz.zenleria.analyticskit.events.FreedomEvents

data class FreedomCashbackBadge(
    val title: String,
    val cashback: String,
    val icon: String,
    val gradient: List<String>,
    val gradientRotate: Float,
    val link: String,
    val clientType: ClientType = ClientType.UnAuthorized
) {
    enum class ClientType {
        Client, NotClient, UnAuthorized;

        /**
         * Maps each client type one-to-one onto the analytics enum. NotClient becomes NonClient,
         * and UnAuthorized becomes Unauthorized.
         */
        fun toAnalyticsClientType(): FreedomEvents.ClientType {
            return when (this) {
                Client -> FreedomEvents.ClientType.Client
                NotClient -> FreedomEvents.ClientType.NonClient
                UnAuthorized -> FreedomEvents.ClientType.Unauthorized
            }
        }
    }
}
