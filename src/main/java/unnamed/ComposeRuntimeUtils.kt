/*
 * Exposes runtime calls to code that holds a Composer. collectAsState and other @Composable reads
 * go through composableValue, which runs a composable lambda with the given composer.
 * mutableStateOf accepts an untyped policy, and changed-flag updates go to changedFlags.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.flow.StateFlow

/** Compose runtime calls in compiled form (`collectAsState`, `mutableStateOf`, `updateChangedFlags`) and the app typography. */
object ComposeRuntimeUtils {
    /**
     * The shared app typography object.
     */
    fun typography(): AppTypography = AppTheme.typography

    /**
     * Forwards to the package-level changedFlags.
     */
    fun updateChangedFlags(flags: Int): Int = changedFlags(flags)

    /** `flow.collectAsState()` with the caller's composer. */
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer?): State<T> =
        composableValue(composer) { flow.collectAsState() }

    /**
     * The policy arrives star-typed and is cast unchecked to the state's type, so the caller must
     * pass a policy meant for T. With the default structural policy, setting a value equal to the
     * current one triggers no recomposition.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*> = structuralEqualityPolicy<T>()): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /**
     * Same as mutableStateOf, with the policy required.
     */
    fun <T> V(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = mutableStateOf(value, policy)
}

/** Runs source-form [content] that returns a value, from compiled-form code with the caller's [composer]. */
fun <T> composableValue(composer: Composer?, content: @Composable () -> T): T {
    // The content runs as a (Composer, Int) function with changed flags 0. The composer must be
    // non-null, and the call is positional in the composition like any composable call.
    @Suppress("UNCHECKED_CAST")
    return (content as Function2<Composer, Int, T>).invoke(composer!!, 0)
}
