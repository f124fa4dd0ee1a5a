/*
 * Packs up to four captured objects and an integer kind into one zero-argument function; invoke
 * casts the objects to whatever the chosen branch needs and runs it. Branches schedule a task, run
 * an optional fallback then signal an event flow, start a fragment container transition, reset an
 * animation's endpoints, dispatch a URI request, start a profile sync from a result, or build a
 * story feed view. Slot meaning depends on kind, so arguments that do not match the kind fail with
 * ClassCastException when invoked, not when constructed.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.g
import com.fentavio.storyly.config.StorylyConfig
import kotlin.jvm.internal.Ref

/**
 * Shared body of several deferred actions; [kind] selects the action that runs.
 */
public class DeferredTask(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val kind: Int,
) : BaseLambda(0), () -> Any? {

    /**
     * Fixes kind 4 and reorders the arguments so onComplete lands in second, callback in third and
     * owner in fourth, which is where branch 4 reads them.
     */
    public constructor(receiver: CompletionHolder, callback: DispatchCallback, owner: ContextOwner, onComplete: (() -> Unit)?) :
        this(receiver, onComplete, callback, owner, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (first as TaskScheduler).schedule(second as () -> Any?, third as ScheduleOptions, fourth as ScheduleTarget)
                Unit
            }
            // Returns true on every path through this branch.
            1 -> {
                if (!(first as StateFlag).isSet()) {
                    (second as FallbackAction).run()
                }
                val action = (third as InputOptions).action
                // The event is sent unless the action matches 7 or 8 under InputAction.isSame; a
                // null events source sends nothing.
                if (!InputAction.isSame(action, 7) && !InputAction.isSame(action, 8)) {
                    val events = (fourth as EventSource).events()
                    if (events != null) {
                        (events as EventFlow).send(Unit)
                    }
                }
                true
            }
            2 -> {
                val effect = first as g
                val transitionImpl = effect.f
                val container = second as ViewGroup
                // The controller is stored on the effect before the null check, so a failed start
                // leaves effect.q null and then throws.
                val controller = transitionImpl.startTransition(container, third)
                effect.q = controller
                if (controller == null) {
                    throw IllegalStateException("Unable to start transition $third for container $container.")
                }
                (fourth as Ref.ObjectRef<Any?>).element = CapturedAction(18, effect, container)
                // Level 2 is Log.VERBOSE, so this message is built only when verbose logging is on
                // for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Started executing operations from " + effect.d + " to " + effect.e)
                }
                Unit
            }
            3 -> {
                val state = second as AnimationValueState
                val currentInitial = state.initialValue
                val initial = first as Number
                val sameInitial = initial == currentInitial
                val target = third as Number
                // The animation is rebuilt only when an endpoint changed. Comparison uses boxed
                // equality, so an Int 1 and a Float 1f count as different and trigger a rebuild.
                if (!sameInitial || target != state.targetValue) {
                    state.initialValue = initial
                    state.targetValue = target
                    state.animation = ValueAnimation(fourth as AnimationConfig, state.converter, initial, target, null)
                    state.host.running.setValue(true)
                    state.isFinished = false
                    state.needsRestart = true
                }
                Unit
            }
            4 -> {
                (first as CompletionHolder).completed = true
                // The stored URI is turned into a string and parsed back, so the request carries a
                // fresh Uri.
                val uriString = ((fourth as ContextOwner).uri as Uri).toString()
                val uri = Uri.parse(uriString)
                (third as DispatchCallback).dispatch(UriRequest(uri))
                // The completed flag is set and the request dispatched before the optional
                // onComplete runs.
                val onComplete = second as (() -> Any?)?
                if (onComplete != null) {
                    onComplete()
                }
                Unit
            }
            5 -> {
                val isFailure = first is FailedResult
                val dispatcher = second as DispatchCallback
                val callbackRef = fourth as Ref.ObjectRef<((Throwable?) -> Any?)?>
                // On success with a non-null card ID, started is dispatched, the sync call is
                // launched, requested is dispatched and the callback gets null right away, without
                // waiting for the call. A null card or card ID dispatches nothing.
                if (!isFailure) {
                    val card = first as CardData?
                    val cardId = card?.cardId
                    if (cardId != null) {
                        dispatcher.dispatch(ProfileSyncStarted)
                        val onResult = DispatchFunction(dispatcher, 14)
                        val api = third as ProfileApi
                        val completion = CompletionCallback(29, dispatcher, onResult)
                        val request = CardRequest(cardId, 1)
                        val service = api.service as ProfileService
                        val trace = Traces.start("sync_user_profile")
                        val call = (service.endpoint as ProfileEndpoint).syncProfile(request).transform(ServiceTransformer(service, 2))
                        trace.attach(call)
                        // Both handlers wrap the same completion; 0 and 1 are the only difference
                        // between the success and error handlers.
                        call.onSuccess(ResultHandler(api, completion, 0)).onError(ResultHandler(api, completion, 1))
                        dispatcher.dispatch(ProfileSyncRequested)
                        val callback = callbackRef.element
                        if (callback != null) {
                            callback(null)
                        }
                    }
                }
                // This error check runs independently of the branch above; a non-null exception
                // dispatches the failed event and passes the error to the callback.
                val error = ResultSupport.exceptionOf(first)
                if (error != null) {
                    dispatcher.dispatch(StatusEvents.failed)
                    val callback = callbackRef.element
                    if (callback != null) {
                        callback(error)
                    }
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 5 lands here and returns the built view instead of Unit.
                val view = StoryFeedView(first as Context, second as StorylyConfig, third as StoryViewOptions)
                view.onPagingThresholdPassed = PagingThresholdHandler(fourth as PagingListener, 0)
                view
            }
        }
    }
}
