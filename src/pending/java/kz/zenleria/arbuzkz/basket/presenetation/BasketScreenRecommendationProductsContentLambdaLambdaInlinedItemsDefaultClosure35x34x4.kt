/*
 * Renders one row of the recommended products list: it takes the product at the given index from
 * items and shows it as a full-width RegularProductCard, wired to the click, manual-input,
 * favourite and value callbacks. A plus click becomes a PlusClickedMoreThan2Times action for that
 * row's product. Before drawing, it folds into the change flags whether the item scope and the
 * index changed, and skips the row when the composer allows it.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlin.jvm.internal.Lambda
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.RegularProductCard
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

class BasketScreenRecommendationProductsContentLambdaLambdaInlinedItemsDefaultClosure35x34x4(
  private val items: List<Product>,
  private val onClickInlined: Function1<Product, Unit>,
  private val onManualInputClickInlined: Function1<Product, Unit>,
  private val onToggleFavoritesInlined: Function3<Product, Boolean, RecommendationType, Unit>,
  private val onValueChangedInlined: Function2<Product, Double, Unit>,
  private val onActionInlined: Function1<BasketViewModel.Action, Unit>,
): Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
  public override fun invoke(
    itemScope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    // Change flags: bits 6 track the item scope, bits 48 the index
    var tmp = changed
    if (tmp and 6 == 0) {
      tmp = tmp or (if (composer.changed(itemScope)) 4
      else 2)
    }
    if (tmp and 48 == 0) {
      tmp = tmp or (if (composer.changed(index)) 32
      else 16)
    }
    // Skips only when the masked flags equal 146 exactly: with changed = 128 and neither scope nor
    // index changed, tmp is 146; with changed = 0 it is 18, so the row is drawn.
    if (tmp and 147 == 146 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    val product = items.get(index)
    composer.startReplaceableGroup(615398316)
    val modifier = with(itemScope) { Modifier.fillParentMaxWidth() }
    RegularProductCard(RecommendationProductProvider(product), onClickInlined, onManualInputClickInlined, modifier,
        onToggleFavoritesInlined, onValueChangedInlined, false, PlusClickedHandler(onActionInlined, product), false,
        composer, 0, 320)
    composer.endReplaceableGroup()
  }
}
