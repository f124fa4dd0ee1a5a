/*
 * Modifier node that delegates to three panels and a TargetNode and switches them together in
 * setState. An active state launches StateChangeTask, emits a fresh StartEvent and reports the
 * attached child to the observer. It also acquires a resource handle read under observation. An
 * inactive state closes the pending event, clears the observer's child and releases the handle.
 * setContent swaps the feedback target, and bindView exposes the active flag and a request action.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LayoutHost(
    contentPanel: HapticFeedback?,
) : DelegatingModifierNode(), StateListener, PropertyProvider, ChildAttachListener, Requestable {

    /**
     * Last state applied by setState. It is null before the first call, and bindView then treats
     * the node as inactive.
     */
    @JvmField
    var state: NodeState? = null

    val topPanel: FeedbackNode = FeedbackNode()
    val bottomPanel: HandleNode = HandleNode()
    val visibilityPanel: ChildTrackingNode = ChildTrackingNode()

    init {
        topPanel.feedback = contentPanel
        delegate(topPanel)
        delegate(bottomPanel)
        delegate(visibilityPanel)
        delegate(TargetNode())
    }

    override fun setState(state: NodeState) {
        // Returning early on an equal state keeps events from being emitted twice and the handle
        // from being acquired again.
        if (this.state == state) return

        val needsWindowInsets = state.isActive()
        if (needsWindowInsets) {
            CoroutineLaunchers.launch(launchScope(), null, null, StateChangeTask(this, null), 3)
        }

        if (isAttached) {
            ColorResolver.invalidate(this)
        }

        with(topPanel) {
            val topContent = feedback
            if (topContent != null) {
                if (needsWindowInsets) {
                    // A pending start event is closed before a new one is emitted
                    val oldDecorator = pendingEvent
                    if (oldDecorator != null) {
                        emitEvent(topContent, StopEvent(oldDecorator))
                        pendingEvent = null
                    }
                    val newDecorator = StartEvent()
                    emitEvent(topContent, newDecorator)
                    pendingEvent = newDecorator
                } else {
                    val oldDecorator = pendingEvent
                    if (oldDecorator != null) {
                        emitEvent(topContent, StopEvent(oldDecorator))
                        pendingEvent = null
                    }
                }
            }
        }

        with(visibilityPanel) {
            // The observer is told only when enabled flips. If it turns on while the child is
            // absent or detached, nothing is reported, but enabled still becomes true.
            if (needsWindowInsets != enabled) {
                if (!needsWindowInsets) {
                    val decorator = findObserver()
                    if (decorator != null) {
                        decorator.onChildChanged(null)
                    }
                } else if (child?.asNode()?.isAttached == true) {
                    val decorator = findObserver()
                    if (decorator != null) {
                        decorator.onChildChanged(child)
                    }
                }

                enabled = needsWindowInsets
            }
        }

        with(bottomPanel) {
            val newContent = if (needsWindowInsets) {
                // The ref goes to the lambda and is read back afterwards. If nothing was stored,
                // the handle becomes null and nothing is acquired.
                val ref = Ref.ObjectRef<ResourceHandle?>()
                ComposeRuntimeUtils.observeReads(bottomPanel, SwitchLambda4(23, ref, bottomPanel))
                val acquired = ref.element
                acquired?.acquire()
                acquired
            } else {
                handle?.release()
                null
            }

            handle = newContent
            active = needsWindowInsets
        }

        // State is stored last, so the early-return check sees a state only after every panel has
        // been updated for it.
        this.state = state
    }

    fun setContent(contentView: HapticFeedback?) {
        with(topPanel) {
            if (feedback == contentView) {
                return
            }

            // The old target gets a StopEvent for any pending event before the new target is set.
            // The pending event is cleared either way.
            val contentDecorator = pendingEvent
            if (contentDecorator != null) {
                (feedback as DefaultHapticFeedback?)?.emit(StopEvent(contentDecorator))
            }

            topPanel.pendingEvent = null
            feedback = contentView
        }
    }

    override fun getSwipeable() = false

    override fun bindView(scope: ProductCardScope) {
        val current = this.state
        // Active only when a state has been set and reports isActive.
        val state = current != null && current.isActive()
        NodeKeys.active.set(scope, state)
        val callback = NodeCallback(this, 23)
        (scope as PropertyMap).put(ActionKeys.request, KeyedAction(null, callback))
    }

    override fun onChildAttached(child: LayoutChild) {
        visibilityPanel.attachChild(child)
    }

    override fun getScrollable() = false

    override fun getDismissible() = false

}
