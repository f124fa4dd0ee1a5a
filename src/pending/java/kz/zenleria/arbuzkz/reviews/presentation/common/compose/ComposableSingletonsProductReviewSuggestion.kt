/*
 * Holds one shared composable lambda that renders ProductReviewSuggestion with no explicit
 * arguments, and skips the body when the flags and the composer allow it.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import kotlin.Unit

import unnamed.ComposableLambdaHolder
import androidx.compose.runtime.Composer

object `ComposableSingletons$ProductReviewSuggestionKt` {
  private val lambda_1 = ComposableLambdaHolder(
    { it: Composer, it_: Int ->
      if ((it_ and 0b1011) != 0b0010 || !(it as Composer).isSkipping()) {
        // Both nulls and the trailing 0 and 3 are passed through unchanged.
        ProductReviewSuggestion(null, null, it, 0, 3)
      } else {
        (it as Composer).skipToGroupEnd()
      }
    },
    -2130761244,
    false,
  )

  internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}
