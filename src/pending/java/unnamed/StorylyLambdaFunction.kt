/*
 * Acts as a zero-argument function whose kind picks one action on the story presenter: 0 builds
 * the header view holder, 1 builds the layer view, 2 sends a Complete event and may advance, and
 * any other value opens the share dialog. The secondary constructor chooses kind 1. Kind 0 hands
 * out kinds 2 and 3 as header callbacks, so those callbacks run the completion and share branches.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda

class StorylyLambdaFunction(
    private val presenter: StoryPresenter,
    private val context: Context,
    private val kind: Int
) : Lambda(0), Function0<Any?> {

    constructor(context: Context, presenter: StoryPresenter) : this(presenter, context, 1)

    override operator fun invoke() : Any? {
    return when (kind) {
        0 -> {
StoryHeaderViewHolder.Companion
val storyPresenter = presenter
// The header view in the binding must be a FrameLayout, or the cast throws.
val binding = storyPresenter.binding.stHeaderViewHolder as FrameLayout
val ctx = context
StoryHeaderViewHolder(binding, storyPresenter.config).apply {
    onGroupIconClicked = PresenterCallback(storyPresenter, 18)
    onCloseClicked = PresenterCallback(storyPresenter, 19)
    onHeaderClicked = PresenterFunction(storyPresenter, 20)
    // Each callback captures the same presenter and context as this function.
    onReplyClicked = StorylyLambdaFunction(storyPresenter, ctx, 2)
    onAvatarEvents = StorylyLambdaFunction(storyPresenter, ctx, 3)
    onLayoutChanged = PresenterCallback(storyPresenter, 20)
}
}
1 -> {
val storyPresenter = presenter
val frameLayout = storyPresenter.binding.stStorylyLayerView as FrameLayout
// The layer view is built, wired to the presenter through these handlers and method references,
// and returned.
StorylyLayerView(
    context = context,
    parentView = frameLayout,
    config = storyPresenter.config,
    events = storyPresenter.storylyEvents
).also { storylyLayerView ->
    storylyLayerView.onReplyItemClicked = LayerEventHandler(storyPresenter, 0)
    storylyLayerView.onSnap = LayerSnapHandler(storyPresenter)
    storylyLayerView.onPause = storyPresenter::pause
    storylyLayerView.onResume = storyPresenter::resume
    storylyLayerView.onQuizOptionClicked = LayerEventHandler(storyPresenter, 1)
    storylyLayerView.onCountdownSubscribeClicked = LayerEventHandler(storyPresenter, 2)
    storylyLayerView.onPollSectionClicked = PresenterCallback(storyPresenter, 2)
    storylyLayerView.onAddToCardClicked = PresenterCallback(storyPresenter, 3)
    storylyLayerView.onCollectionReplyPollClicked = PresenterCallback(storyPresenter, 4)
    storylyLayerView.onNextClick = storyPresenter::onNextClick
    storylyLayerView.onSessionTimeUpdated = storyPresenter::onItemSessionTimeUpdated
    storylyLayerView.onItemCompleted = storyPresenter::onItemCompleted
    storylyLayerView.onCollectionReplyHeartClicked = PresenterCallback(storyPresenter, 0)
}
}
2 -> {
val storyPresenter = presenter
storyPresenter.storylyEvents.sendEvent(
    eventType = EventType.Complete,
    storylyGroupItem = storyPresenter.storylyGroupItem,
    storylyStory = storyPresenter.currentStory
)

// The Complete event is sent either way; advancing is skipped when Utils.isKid reports true for
// the context.
if (Utils.isKid(context).not()) {
    storyPresenter.proceedToNext()
}
Unit
}
else -> {
val storyPresenter = presenter
// With no current story, the share type and story type passed in are null.
ShareDialog(
    shareType = storyPresenter.currentStory?.shareType,
    storyType = storyPresenter.currentStory?.type,
    context = context,
    storylyShareConfig = storyPresenter.config.share
).apply {
    onShareTypeSelected = storyPresenter::shareStory
}.show()
Unit
}
}
    }
}
