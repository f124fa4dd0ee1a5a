/*
 * Holds three composable lambda instances as fields. Each is built once, when the object is first
 * used, by wrapping a closure object with an integer key and a false flag.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.ComposableLambdaInstance
import androidx.compose.runtime.Composer

object ComposableSingletonsFilterScreen {
   internal val lambda_1: Function3 =
      ComposableLambdaInstance(ComposableSingletonsFilterScreenKtClosure, -1197227710, false)

   internal val lambda_2: Function3 =
      ComposableLambdaInstance(ComposableSingletonsFilterScreenKtClosure2, 774345350, false)

   internal val lambda_3: (Composer, Int) -> Unit =
      ComposableLambdaInstance(ComposableSingletonsFilterScreen3, 1236594952, false)
}
