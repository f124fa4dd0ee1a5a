/*
 * Holds one shared composable lambda, built once as an object property, that wraps the
 * error-content preview body.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import unnamed.ComposableLambdaInstance
import androidx.compose.runtime.Composer

object ComposableSingletonsHomeCarrouselErrorContent {
    internal val lambda1: (Composer, Int) -> Unit =
        ComposableLambdaInstance(HomeCarrouselErrorContentLambda, 1419842544, false)
}
