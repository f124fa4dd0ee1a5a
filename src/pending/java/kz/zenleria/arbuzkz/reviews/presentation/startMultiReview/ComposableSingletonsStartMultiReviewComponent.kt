/*
 * Keeps one composable lambda, created once with the object and then reused, that draws
 * StartMultiReviewComponent with a null first argument, a product list and an empty callback,
 * passing along the composer it is given.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import unnamed.ComposableLambdaImpl
import androidx.compose.runtime.Composer
import unnamed.toImmutableList

internal object ComposableSingletonsStartMultiReviewComponent {
  internal val lambda_1: (Composer?, Int) -> Unit = ComposableLambdaImpl({ composer: Composer?, changed: Int ->
    // Skips the group when the composer reports nothing has changed
    if ((changed and 0b1011) != 0b0010 || !(composer as Composer).skipping){
      val products = ArrayList<ProductForMultiReview>()
      repeat(10) { ProductForMultiReview(id = "", title = "",
          image = "") }
      // The ArrayList is converted with toImmutableList before it is handed to the component.
      StartMultiReviewComponent(null, products.toImmutableList(), {}, composer, 384, 1)
    }
 else {
      (composer as Composer).skipToGroupEnd()
    }
  }, 2113296437, false)
}
