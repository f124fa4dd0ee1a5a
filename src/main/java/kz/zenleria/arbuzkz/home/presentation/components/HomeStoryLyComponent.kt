/*
 * Embeds a Storyly story carousel in a Compose home page, set up from the component's token and
 * segment labels, and routes its callbacks to analytics and to the caller's lambdas. One Compose
 * flag, written by the listener when stories load, both sizes the carousel and gates the
 * impression event. Action clicks are mapped to a ComponentAction and handed to
 * onStoryActionClicked, and the viewer is then closed. When a fullscreen banner with a URL is
 * passed, that story is opened directly, and every story shown while the banner is present
 * dispatches a HomeAction back to the home screen.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.config.styling.bar.StorylyBarStyling
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.analytics.StoryEvent
import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.core.trackers.VisibilityTracker
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.home.presentation.storyly.CustomStoryGroupViewFactory

/**
 * Shows a Storyly carousel on the home page using the component's token and segment labels. It
 * is collapsed to zero height while the last load returned no story groups.
 */
@Composable
fun HomeStoryLyComponent(
    component: Component.StoryLyStoriesComponent,
    onStoryActionClicked: (ComponentAction?, String?, Source?, String?) -> Unit,
    banner: FullscreenBanner?,
    onHomeAction: (HomeAction) -> Unit
) {
    // Hidden once Storyly reports that no story groups were loaded
    var isVisible by remember { mutableStateOf(true) }
    run {
        // The tracker calls block with the current visibility. A VIEW impression is logged only
        // when the tracker reports visible and the last load did not collapse the carousel, so an
        // empty carousel produces no impressions.
        VisibilityTracker(
            block = { visible ->
                if (visible && isVisible) {
                    // This impression has no story id, index or title because it counts the
                    // carousel as a whole, not a single group.
                    ECommerceKit.log(
                        StoryEvent.ViewStory(
                            StoryEvent.StoryAction.VIEW,
                            source = Source.MainPage
                        )
                    )
                }
            }
        ) {
            // Collapsing with height(0.dp) rather than removing the Box keeps the StorylyView and
            // its listener in the composition, which is what lets a later non-empty load show it
            // again.
            Box(
                Modifier
                    .background(Color.White)
                    .then(if (isVisible) Modifier else Modifier.height(0.dp))
            ) {
                // The factory builds the StorylyView once, while update can run again, re-applying
                // init, listener and banner opening each time. The bar's edge padding is 16 dp
                // converted to pixels and truncated, so a density of 2.75 gives 44 px.
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    factory = { context ->
                        StorylyView(context)
                    },
                    update = { view ->
                        val storylyBarStyling = StorylyBarStyling.Builder()
                            .setHorizontalEdgePadding((16 * view.resources.displayMetrics.density).toInt()).build()
                        view.setStorylyInit(
                            StorylyInit(
                                component.token,
                                StorylyConfig.Builder()
                                    .setLabels(component.segments)
                                    .setStoryGroupStyling(
                                        StorylyStoryGroupStyling.Builder().setCustomGroupViewFactory(
                                            CustomStoryGroupViewFactory(view.context)
                                        ).build()
                                    )
                                    .setBarStyling(storylyBarStyling)
                                    .build()
                            )
                        )

                        view.setStorylyListener(
                            object : StorylyListener {

                                override fun storylyLoaded(
                                    storylyView: StorylyView,
                                    storyGroupList: MutableList<StoryGroup>,
                                    storylyDataSource: StorylyDataSource
                                ) {
                                    // The listener's default handling runs before the visibility
                                    // flag is updated.
                                    super.storylyLoaded(storylyView, storyGroupList, storylyDataSource)
                                    // When no groups load, this flag collapses the carousel to
                                    // zero height. The StorylyView stays attached, so a later load
                                    // with groups sets it back to true and shows it again.
                                    isVisible = storyGroupList.isNotEmpty()
                                }

                                // A failed load leaves isVisible as it was, so the carousel keeps
                                // whatever size the previous load gave it.
                                override fun storylyLoadFailed(
                                    storylyView: StorylyView,
                                    errorMessage: String
                                ) {
                                }

                                override fun storylyActionClicked(
                                    storylyView: StorylyView,
                                    story: Story
                                ) {
                                    // Despite its name, uri holds the ComponentAction mapped from
                                    // the story's action URL. It may be null, and it is passed on
                                    // unchanged.
                                    val uri = ComponentAction.map(story.media.actionUrl)
                                    // The second argument is always null here, the source is
                                    // Storyly rather than MainPage, and the banner id is included
                                    // only when a fullscreen banner was passed in.
                                    onStoryActionClicked.invoke(uri, null, Source.Storyly, banner?.id)
                                    // Pausing and then dismissing closes the story viewer, so the
                                    // caller's handling of the action is not hidden behind the
                                    // open story.
                                    view.pauseStory()
                                    view.dismissStory()
                                }

                                // Only the default implementation runs, so user interactions have
                                // no extra effect in this component.
                                override fun storylyUserInteracted(
                                    storylyView: StorylyView,
                                    storyGroup: StoryGroup?,
                                    story: Story?,
                                    storyComponent: StoryComponent?
                                ) {
                                    super.storylyUserInteracted(
                                        storylyView,
                                        storyGroup,
                                        story,
                                        storyComponent
                                    )
                                }

                                // The action fires on every shown story while a banner is present,
                                // not just on the first one.
                                override fun storylyStoryShown(storylyView: StorylyView) {
                                    if (banner != null) {
                                        // A banner that was passed in is the case where the update
                                        // step opened a story from the banner's URL, so the home
                                        // screen is told the banner's story was shown.
                                        onHomeAction(HomeAction.MarkAsShownAndResetStoryly)
                                    }
                                }

                                // Show failures are ignored, and no analytics event is logged for
                                // them.
                                override fun storylyStoryShowFailed(
                                    storylyView: StorylyView,
                                    errorMessage: String
                                ) {
                                }

                                // Dismissal needs no handling here, including the dismiss
                                // triggered after an action click.
                                override fun storylyStoryDismissed(storylyView: StorylyView) {
                                }

                                // This handler logs analytics only. It never changes visibility or
                                // calls the caller's lambdas.
                                override fun storylyEvent(
                                    storylyView: StorylyView,
                                    storylyEvent: StorylyEvent,
                                    storyGroup: StoryGroup?,
                                    story: Story?,
                                    storyComponent: StoryComponent?
                                ) {
                                    when (storylyEvent) {
                                        // Opening a group is recorded as a CLICK with the group's
                                        // unique id, index and title. If storyGroup is null, all
                                        // three are logged as null. Every other Storyly event is
                                        // ignored.
                                        StorylyEvent.StoryGroupOpened -> {
                                            ECommerceKit.log(
                                                StoryEvent.ViewStory(
                                                    StoryEvent.StoryAction.CLICK,
                                                    storyId = storyGroup?.uniqueId,
                                                    source = Source.MainPage,
                                                    index = storyGroup?.index,
                                                    title = storyGroup?.title
                                                )
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            })
                        banner?.url?.let { Uri.parse(it) }?.let { uri ->
                            view.openStory(uri)
                        }
                    }
                )
            }
        }
    }
}
