package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kotlin.jvm.functions.Function2

import androidx.compose.runtime.Composer
import unnamed.oL

/**
 * Shared composable lambdas of the frequent products screen: the back icon and the loading card.
 */
object FrequentProductsComposables {
    /**
     * The number is a fixed key for this lambda and should stay stable between builds.
     */
    internal val lambda1: Function2<Composer, Int, Unit> = oL(
        FrequentProductsIconLambda, 67022868, false
    )
    internal val lambda2: Function3<*, *, *, *> =
        oL(LoadingCardLambda, 1346276524, false)
}
