/*
 * Hands a banner type to openSubscriptionFlow on the receiver; any receiver that is not a
 * BasketFragment makes the cast throw.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.analytics.BannerType

internal class BasketFragmentComposeScreenContentClosure5(private val receiver: Any?):
  Function1<BannerType, Unit> {
  public override fun invoke(bannerType: BannerType) {
    (receiver as BasketFragment).openSubscriptionFlow(bannerType)
  }
}
