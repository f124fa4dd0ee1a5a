/*
 * Navigation contract for an activity: switch tabs with an optional completion callback, open the
 * cart, route deep links and report the current tab.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.core.util.DeepLinkType
import kz.zenleria.arbuzkz.product.entity.ProductReferrer

interface ActivityEnvironmentRouter {
    fun goToTab(tab: TabBarItems, onNavigationComplete: () -> Unit = {})
    fun goToCart(source: Source?, referrer: ProductReferrer? = null)
    fun handleActivityDeeplinks(deepLinkType: DeepLinkType)
    fun getCurrentTab(): TabBarItems
}
