/*
 * Declares the single call that opens subscription management, with an optional analytics source.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

/** Opens the management of the user's subscription (the OpenSubscriptionManagement event). */
interface SubscriptionManagementRouter {
    fun goToSubscriptionManagement(source: Source?)
}
