package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Emits the message of [error], or an empty string when it has none, to the view model's errors flow.
 */
class ErrorEmitLambda(
    val baseViewModel: BaseViewModel,
    val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // emit can suspend, so each invocation sends exactly one message from within a coroutine.
        baseViewModel.errors.emit(error.message ?: "")
    }
}
