/*
 * Wraps a runtime composable lambda so that callers holding an explicit Composer can invoke it
 * with zero to three leading arguments, then the composer and a changed-flags Int. Every invoke
 * overload forwards to the wrapped runtime lambda, and equality and hash follow that lambda's
 * identity, so new wrappers around one remembered lambda compare equal.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compiled-form `composableLambdaInstance(key, tracked, block)`: a composable lambda kept under its
 * key, callable as a (scope..., composer, changed) function of any of the arities the app uses.
 */
class ComposableLambda private constructor(
    /** The runtime's lambda, which opens the restart group and tracks recomposition. */
    val lambda: androidx.compose.runtime.internal.ComposableLambda,
) :
    Function2<Composer?, Int, Unit>,
    Function3<Any?, Composer?, Int, Unit>,
    Function4<Any?, Any?, Composer?, Int, Unit>,
    Function5<Any?, Any?, Any?, Composer?, Int, Unit> {

    /**
     * Defaults to key 0 and tracked true. The instance is not stored in any composition, so each
     * call makes a new runtime lambda.
     */
    constructor(block: Any, key: Int = 0, tracked: Boolean = true) : this(composableLambdaInstance(key, tracked, block))

    /**
     * Reference identity of the inner lambda is what counts, not identity of the wrapper.
     */
    override fun equals(other: Any?): Boolean = other is ComposableLambda && other.lambda === lambda

    override fun hashCode(): Int = lambda.hashCode()

    /**
     * The composer must be non-null; `!!` throws NullPointerException otherwise, here and in the
     * three overloads below.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        lambda.invoke(composer!!, changed)
    }

    override fun invoke(p1: Any?, composer: Composer?, changed: Int) {
        lambda.invoke(p1, composer!!, changed)
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Composer?, changed: Int) {
        lambda.invoke(p1, p2, composer!!, changed)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Composer?, changed: Int) {
        lambda.invoke(p1, p2, p3, composer!!, changed)
    }

    /**
     * Each call wraps in a new object, but because equals compares the remembered inner lambda,
     * results from successive recompositions at the same slot are equal.
     */
    companion object {
        /** `rememberComposableLambda(key, tracked, block)`: one lambda kept in the composition, its block updated. */
        fun remember(key: Int, block: Any, composer: Composer?, tracked: Boolean = true): ComposableLambda =
            ComposableLambda(composableLambda(composer!!, key, tracked, block))
    }
}
