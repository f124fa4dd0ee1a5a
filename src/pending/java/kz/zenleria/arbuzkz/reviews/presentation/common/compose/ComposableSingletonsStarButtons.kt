/*
 * Holds one shared composable lambda that shows StarButtons with a rating kept in remembered
 * mutable state. The rating starts at 3, and each selection is written back into that state.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import kotlin.Unit

import unnamed.AppStartupHelper
import unnamed.ComposableLambdaHolder
import unnamed.ComposerEmpty
import unnamed.MutableStateFactory
import unnamed.MutableValueState
import androidx.compose.runtime.Composer
import unnamed.ValueStateImpl

object `ComposableSingletons$StarButtonsKt` {
  private val lambda_1 = ComposableLambdaHolder(
    { it: Composer, it_: Int ->
      if ((it_ and 0b1011) != 0b0010 || !(it as Composer).isSkipping()) {
        val composer = it as Composer
        composer.startReplaceGroup(-137022299)
        // The remembered slot is read inside a replace group. If it holds the empty marker, the
        // state is created and stored once, so recompositions reuse it instead of resetting it to
        // 3.
        var ratingState = composer.rememberedValue()
        if (ratingState === ComposerEmpty.MARKER) {
          ratingState = MutableStateFactory.stateOf(3)
          composer.updateRememberedValue(ratingState)
        }
        val rating = ratingState as MutableValueState
        composer.end(false)
        // The displayed value is read through the observer so that a change in the state triggers
        // recomposition.
        StarButtons(
          null,
          AppStartupHelper.observe(rating, composer).value as Int?,
          false,
          { it: Int ->
            (rating as ValueStateImpl).setValue(it)
          },
          composer,
          0,
          5,
        )
      } else {
        (it as Composer).skipToGroupEnd()
      }
    },
    492277348,
    false,
  )

  internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}
