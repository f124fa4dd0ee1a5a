/*
 * Reads and creates subscriptions for ProfileStart.PHONE's user by calling SubscriptionService
 * directly. This lets tests set up or check the shop's state without going through the app's
 * screens. Every call builds a new ShopSession and so signs in again.
 */
package kz.zenleria.arbuzkz.subscription

import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.SubscriptionService
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.core.network.model.ApiSubscription
import kz.zenleria.arbuzkz.core.network.model.request.ApiSubscriptionPlanRequest
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer

/** The Friends subscriptions of [ProfileStart.PHONE]'s user on the stand-in, read and made outside the app. */
object SubscriptionStart {
    /**
     * A new session, and with it a new token and sign-in, on every call.
     */
    private fun service(server: ShopServer) = ShopSession(server, ProfileStart.PHONE).service<SubscriptionService>()

    /**
     * runBlocking turns the suspend call into a plain blocking call for test code.
     */
    fun subscriptions(server: ShopServer): List<ApiSubscription> = runBlocking { service(server).getUserSubscriptions().data }

    /** A paid, auto-renewing 1-month Friends subscription, as after a successful payment. */
    fun paidSubscription(server: ShopServer): String {
        val id = runBlocking {
            // Chooses plan "11" with an empty promo code and takes the id of the subscription the
            // server creates.
            service(server).selectSubscriptionPlan(ApiSubscriptionPlanRequest("11", "")).data.id
        }
        // Marking it paid on the server is what makes it active and auto-renewing.
        server.markSubscriptionPaid(id)
        return id
    }
}
