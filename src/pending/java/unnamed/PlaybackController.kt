/*
 * Controller that adds a swipe flag, an input source, a scope and left and right transition
 * handlers to BasePlaybackController. User input is wrapped in nested tasks and dispatched on the
 * input source's dispatcher under SyncFlow.UserInput. The lateinit fields must be assigned before
 * these paths run, or Kotlin throws UninitializedPropertyAccessException.
 */
package unnamed

class PlaybackController(
    f: Function1<Float, Unit>,
    isEnabled: Boolean,
    sink: HapticFeedback,
    scope: PlaybackScope
) : BasePlaybackController(f, isEnabled, sink, scope) {
    var wasInterrupted = false
    var swipeEnabled = false
    lateinit var inputSource: ThemedResources

    lateinit var playbackScope: PlaybackScope

    lateinit var rightTransition: Function3<*, *, *>
    lateinit var leftTransition: Function3<*, *, *>


    override suspend fun handleUserInput(
        userInput: UserInput
    ) {
        (inputSource.dispatcher as InputDispatcher).dispatch(
            SyncFlow.UserInput,
            InputSourceTask(inputSource, UserInputTask(userInput, this, null), null)
        )
    }

    override fun onLeftTransition(period: Long) {
        if (this.isAttached) {
            // A transition launches a task in scope() only while attached and only when its
            // handler is not the matching TransitionStates no-op.
            if (this.leftTransition != TransitionStates.noOpLeft) {
                ContentMetadata.launch(this.scope(), null, null, LeftTransitionTask(this, period, null), 3)
            }
        }
    }

    override fun onRightTransition(index: Long) {
        if (this.isAttached) {
            if (this.rightTransition != TransitionStates.noOpRight) {
                ContentMetadata.launch(this.scope(), null, null, RightTransitionTask(this, index, null), 3)
            }
        }
    }

    override fun isSwipeEnabled(): Boolean = swipeEnabled

}
