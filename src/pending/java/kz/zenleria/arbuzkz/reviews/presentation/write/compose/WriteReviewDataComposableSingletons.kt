/*
 * Holds four shared function values, each made by wrapping one of the WriteReviewDataLambda
 * objects in ComposableLambda with a fixed integer and false. Because they live in an object, each
 * wrapper is built once, on first access, and the same instance is returned after that.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import androidx.compose.runtime.Composer
import unnamed.ComposableLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.functions.Function2

internal object WriteReviewDataComposableSingletons {
    /**
     * The declared parameter types of each field match the invoke signature of the object it
     * wraps.
     */
    internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = ComposableLambda(WriteReviewDataLambda1, 599465448, false)
    internal val lambda_2: Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> = ComposableLambda(WriteReviewDataLambda2, -1260768820, false)
    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambda(WriteReviewDataLambda3, -230449012, false)
    internal val lambda_4: Function2<Composer, Int, Unit> = ComposableLambda(WriteReviewDataLambda4, -853165058, false)
}
