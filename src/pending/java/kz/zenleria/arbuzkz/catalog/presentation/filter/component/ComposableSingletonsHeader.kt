/*
 * Holds one composable lambda instance that wraps ComposableSingletonsHeader1 with an integer key
 * and a false flag.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.ComposableLambdaInstance
import androidx.compose.runtime.Composer

object ComposableSingletonsHeader {
   internal val lambda_1: (Composer, Int) -> Unit =
      ComposableLambdaInstance(ComposableSingletonsHeader1, -1974306827, false)
}
