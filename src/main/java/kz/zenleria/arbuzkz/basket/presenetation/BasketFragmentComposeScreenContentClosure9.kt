/*
 * Passes the clicked polygon store to onPolygonClicked on the receiver, which must be a
 * BasketFragment.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore

internal class BasketFragmentComposeScreenContentClosure9(private val receiver: Any?):
  Function1<PolygonStore, Unit> {
  public override fun invoke(polygonStore: PolygonStore) {
    (receiver as BasketFragment).onPolygonClicked(polygonStore)
  }
}
