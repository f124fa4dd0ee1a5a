/*
 * Keeps a nullable Composition and a failure in Compose state and derives closed and initialized
 * flags from them. fail stores only the first error and completes the scope with an ErrorEvent.
 */
package unnamed

class StateHolder4 : CompositionSpec {

    val scope = Deferreds.create()
    val state = ComposeRuntimeUtils.mutableStateOf<Composition?>(null, StructuralEqualityPolicy)
    val error = ComposeRuntimeUtils.mutableStateOf<Throwable?>(null, StructuralEqualityPolicy)

    init {
        ComposeRuntimeUtils.derivedStateOf { state.value == null && error.value == null }
    }

    val isClosed = ComposeRuntimeUtils.derivedStateOf { error.value != null }

    init {
        ComposeRuntimeUtils.derivedStateOf { error.value != null || state.value != null }
    }

    val initialized = ComposeRuntimeUtils.derivedStateOf { state.value != null }

    @Synchronized
    fun fail(error: Throwable) {
        // Once an error is stored, later calls return here without touching the scope.
        if (isClosed.value) return
        this.error.value = error
        scope.completeWith(ErrorEvent(error, false))
    }

    override val value: Composition?
        get() = state.value

}
