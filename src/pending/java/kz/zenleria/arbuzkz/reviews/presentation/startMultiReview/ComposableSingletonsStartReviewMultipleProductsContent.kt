/*
 * Keeps one composable lambda, created once with the object and then reused, that draws
 * StartReviewMultipleProductsContent with ten products and an empty callback, passing along the
 * composer it is given.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import unnamed.ComposableLambdaImpl
import androidx.compose.runtime.Composer
import unnamed.toImmutableList

internal object ComposableSingletonsStartReviewMultipleProductsContent {
  internal val lambda_1: (Composer?, Int) -> Unit = ComposableLambdaImpl({ composer: Composer?, changed: Int ->
    // Skips the group when the composer reports nothing has changed
    if ((changed and 0b1011) != 0b0010 || !(composer as Composer).skipping){
      // List(10) calls the initializer once for each index from 0 to 9, so the list holds ten
      // separate product objects.
      StartReviewMultipleProductsContent(List(10){ ProductForMultiReview(id = "", title = "",
          image = "") }.toImmutableList(), {}, composer, 48)
    }
 else {
      (composer as Composer).skipToGroupEnd()
    }
  }, -675095292, false)
}
