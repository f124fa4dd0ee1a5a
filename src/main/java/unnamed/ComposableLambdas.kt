/*
 * Creates or remembers runtime composable lambdas, and remembers an interaction source, from code
 * that holds a Composer rather than running inside a @Composable body. The remembering calls read
 * and write the composer's slot table, so they must run at the same position in every composition.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose's composable-lambda factories, called in compiled form with an explicit composer. */
object ComposableLambdas {
    /**
     * The instance is created outside the composition and is not remembered.
     */
    fun composableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        composableLambdaInstance(key, tracked, block)

    /**
     * Same as the three-argument form with tracked fixed to true.
     */
    fun composableLambda(key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, true, block)

    /** `rememberComposableLambda(key, true, block)`: one lambda kept in the composition, its block updated. */
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        // The runtime's remember call is @Composable and cannot be called directly here, so it is
        // wrapped in a composable lambda.
        val call: @Composable () -> ComposableLambda = {
            androidx.compose.runtime.internal.rememberComposableLambda(key, true, block)
        }
        // At runtime a `@Composable () -> T` is a function of (Composer, Int). Invoking it that
        // way passes the caller's composer with changed flags 0.
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> ComposableLambda)(composer, 0)
    }

    /**
     * Another name for rememberComposableLambda.
     */
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(key, block, composer)

    /** `remember { MutableInteractionSource() }`. */
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
        // Reads the next slot. On first composition this is Composer.Empty.
        val remembered = composer.rememberedValue()
        // The slot is reused only when it already holds a MutableInteractionSource. Any other
        // value, Empty included, falls through to creation.
        if (remembered is MutableInteractionSource) return remembered
        val source = MutableInteractionSource()
        // Stores the new source in the slot just read, so the next recomposition at this position
        // gets the same instance.
        composer.updateRememberedValue(source)
        return source
    }
}
