/*
 * Wraps each icon body once in a ComposableLambda held in a field: lambda_1 draws the back icon
 * and lambda_2 the close icon.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import androidx.compose.runtime.Composer
import unnamed.ComposableLambda

object RecommendationScreenSingletons {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambda(RecommendationScreenLambda1, 681964340, false)
    internal val lambda_2: Function2<Composer, Int, Unit> =
        ComposableLambda(RecommendationScreenLambda2, 1566476395, false)
}
