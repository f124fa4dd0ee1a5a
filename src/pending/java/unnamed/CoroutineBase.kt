/*
 * Base coroutine that is at once a job and its own continuation. Construction links it to the
 * parent job found in the given context, and its own context is that context plus itself.
 * startWith launches a suspend body according to the start mode. resumeWith turns the body's
 * outcome into a completion state, passes it to completeOnce, and hands the result to afterResume
 * unless children are still pending. onCompletion sends an error state to onCancelled and any
 * other state to onResult; both are empty hooks for subclasses.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CompletionHandlerException

abstract class CoroutineBase(context: CoroutineContext, z: Boolean) :
    JobBase(z), Continuation<Any?>, ContextScope {

    init {
        // The parent lookup reads the constructor parameter. The combined context property below
        // is not initialized yet when this block runs.
        attachParent(context[JobKeys.KEY] as JobHandle?)
    }

    final override val context: CoroutineContext = context + this

    final override fun scopeContext(): CoroutineContext = context

    final override fun cancellationMessage(): String {
        return "${javaClass.simpleName} was cancelled"
    }

    final override fun handleCompletionException(e: CompletionHandlerException) {
        CoroutineErrors.handleException(context, e)
    }

    final override fun onCompletion(o: Any?) {
        if (o is CompletedWithError) {
            // The second argument is true only when the error record's handled field is non-zero.
            onCancelled(o.cause, CompletedWithError.handledUpdater.get(o) != 0)
        } else {
            onResult(o)
        }
    }

    open fun onCancelled(e: Throwable, z: Boolean) {}

    open fun onResult(o: Any?) {}

    fun startWith(yr: StartMode, h: CoroutineBase, function: Function2<Any?, Continuation<Any?>, Any?>) {
        when (yr) {
            StartMode.DEFAULT -> CoroutineStarter.startCancellable(function, h, this)
            // LAZY starts nothing here; the body is not run by this call.
            StartMode.LAZY -> {}
            StartMode.ATOMIC -> {
                val continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(h, this, function))
                continuation.resumeWith(Result.success(Unit))
            }
            StartMode.UNDISPATCHED -> {
                val o: Any? = try {
                    val c = context
                    // The coroutine's thread context is installed only for the direct call to the
                    // body. The finally block restores it even when the body throws.
                    val o1 = ThreadContextState.updateContext(c, null)
                    try {
                        if (function !is ContinuationImplBase) {
                            CoroutineIntrinsics.invokeWrapped(function, h, this)
                        } else {
                            function.invoke(h, this)
                        }
                    } finally {
                        ThreadContextState.restoreContext(c, o1)
                    }
                } catch (e: Throwable) {
                    // An exception thrown before the first suspension completes the coroutine as
                    // failed at once, and startWith returns.
                    resumeWith(Result.failure(e))
                    return
                }

                // A body that returned without suspending completes immediately with its value. A
                // suspended body resumes this continuation later.
                if (o !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(o))
                }
            }
        }
    }

    final override fun resumeWith(result: Result<Any?>) {
        val state = result.exceptionOrNull()
            ?.let { CompletedWithError(it, false) }
            ?: result.getOrNull()

        val intermediateState = completeOnce(state)
        // While children are still running, afterResume is skipped for this completion.
        if (intermediateState === StateInLauncher.WAITING_CHILDREN) return

        afterResume(intermediateState)
    }

}
