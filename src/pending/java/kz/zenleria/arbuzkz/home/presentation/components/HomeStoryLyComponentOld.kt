/*
 * Embeds a Storyly story bar in Compose, set up from the home component's token, segments and the
 * current locale. The composable keeps a visibility flag in remembered state and passes it into
 * the view factory. The view's listener clears that flag when the load returns no story groups,
 * which removes the view from composition. The listener also forwards action clicks to the caller
 * and logs analytics when a story group is opened. When a fullscreen banner is given, its URL is
 * handed to the view once setup is done.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.StorylyListener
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
import unnamed.LocalStringProvider
import unnamed.StorylyView
import unnamed.dpToPx
import unnamed.toStorylyLabels

/**
 * Paired with COMPLEX_UNIT_DIP below, so the title size is read as 12 dp rather than pixels.
 */
private const val STORY_TEXT_SIZE = 12

@Composable
fun HomeStoryLyComponentOld(
    component: Component.StoryLyStoriesComponent,
    onStoryActionClicked: (actionType: ComponentAction?, storyId: String?, source: Source?, bannerId: String?) -> Unit,
    banner: FullscreenBanner?,
    onHomeAction: (homeAction: HomeAction) -> Unit
) {
    // Remembered without keys, so the flag survives recomposition. Only the loaded callback writes
    // to it, and once it is false the view is not created again.
    val visibleState = remember { mutableStateOf(true) }

    val localizedContext = LocalStringProvider.current

    // When the loaded callback finds no story groups, this branch is skipped and both the tracker
    // and the embedded view leave composition.
    if (visibleState.value) {
        VisibilityTracker(
            onVisibilityChanged = ::logStoryViewed,
        ) {
            // The factory runs once, when the view is first created. There is no update block, so
            // later changes to component, banner or the callbacks do not reach a view that already
            // exists.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    createStorylyView(
                        component = component,
                        locale = localizedContext.currentLocale,
                        banner = banner,
                        isVisible = visibleState,
                        onStoryActionClicked = onStoryActionClicked,
                        onHomeAction = onHomeAction,
                        context = context,
                    )
                }
            )
        }
    }
}

/**
 * Logs a VIEW event only when the tracker reports true; a false report logs nothing.
 */
private fun logStoryViewed(isFullyViewed: Boolean) {
    if (isFullyViewed) {
        ECommerceKit.log(
            StoryEvent.ViewStory(
                action = StoryEvent.StoryAction.VIEW,
                source = Source.MainPage,
            )
        )
    }
}

@Suppress("CyclomaticComplexMethod", "LongMethod")
private fun createStorylyView(
    component: Component.StoryLyStoriesComponent,
    locale: String,
    banner: FullscreenBanner?,
    isVisible: MutableState<Boolean>,
    onStoryActionClicked: (actionType: ComponentAction?, storyId: String?, source: Source?, bannerId: String?) -> Unit,
    onHomeAction: (homeAction: HomeAction) -> Unit,
    context: Context,
): StorylyView {
    // Colours are converted to ARGB ints because the Storyly styling builders take Int colour
    // values.
    val defaultSelectedTextColor = Color(0xFF333333).toArgb()

    val defaultSelectedColor = Color(0xFF53C95A).toArgb()
    val defaultNotSelectedTextColor = Color(0xFFE6E6E6).toArgb()

    return StorylyView(context).apply {
        // The 16 dp edge padding is converted to pixels before it is given to the bar styling.
        val headerStyling = StorylyBarStyling.Builder()
            .setHorizontalEdgePadding(dpToPx(16))
            .build()

        // Each border colour list holds the same colour twice. Seen and unseen titles share one
        // text colour, so only the icon border shows whether a group was seen. Icons use the
        // Custom size at 74 dp square.
        val storyStyling = StorylyStoryGroupStyling.Builder()
            .setIconBorderColorNotSeen(
                listOf(defaultSelectedColor, defaultSelectedColor)
            )
            .setTitleTextSize(Pair(TypedValue.COMPLEX_UNIT_DIP, STORY_TEXT_SIZE))
            .setIconBorderColorSeen(
                listOf(defaultNotSelectedTextColor, defaultNotSelectedTextColor)
            )
            .setTitleNotSeenColor(defaultSelectedTextColor)
            .setSize(StoryGroupSize.Custom)
            .setTitleSeenColor(defaultSelectedTextColor)
            .setIconHeight(dpToPx(74))
            .setIconWidth(dpToPx(74))
            .build()

        // The labels come from the component's segments and the current locale, so the groups
        // shown depend on both.
        setStorylyInit(
            StorylyInit(
                component.token,
                StorylyConfig.Builder()
                    .setStoryGroupStyling(storyStyling)
                    .setLabels(component.segments.toStorylyLabels(locale))
                    .setBarStyling(headerStyling)
                    .build()
            )
        )

        setStorylyListener(object : StorylyListener {
            override fun storylyLoaded(
                storylyView: StorylyView,
                storyGroupList: List<StoryGroup>,
                dataSource: StorylyDataSource
            ) {
                super.storylyLoaded(storylyView, storyGroupList, dataSource)
                // An empty list sets the shared flag to false, which drops the whole component
                // from the home screen. A non-empty list keeps it true.
                isVisible.value = storyGroupList.isNotEmpty()
            }

            override fun storylyActionClicked(storylyView: StorylyView, story: Story) {
                // The story's action URL is mapped to a ComponentAction. The story id is passed as
                // null, and the banner id is null when no banner was given.
                val actionType = ComponentAction.map(story.media.actionUrl)
                val source = Source.Storyly

                onStoryActionClicked(
                    actionType,
                    null,
                    source,
                    banner?.id
                )

                this@apply.p()
                this@apply.n()
            }

            override fun storylyUserInteracted(
                storylyView: StorylyView,
                storyGroup: StoryGroup?,
                story: Story?,
                storyComponent: StoryComponent?
            ) {
                super.storylyUserInteracted(storylyView, storyGroup, story, storyComponent)
            }

            override fun storylyEvent(
                storylyView: StorylyView,
                event: StorylyEvent,
                storyGroup: StoryGroup?,
                story: Story?,
                storyComponent: StoryComponent?
            ) {
                // Only StoryGroupOpened is logged, as a CLICK with the group's id, index and
                // title. Each of these is null when storyGroup is null.
                when (event) {
                    StorylyEvent.StoryGroupOpened -> {
                        ECommerceKit.log(
                            StoryEvent.ViewStory(
                                action = StoryEvent.StoryAction.CLICK,
                                storyGroupId = storyGroup?.uniqueId,
                                source = Source.MainPage,
                                index = storyGroup?.index,
                                title = storyGroup?.title,
                            )
                        )
                    }

                    StorylyEvent.StoryGroupClosed -> {
                        // No-op
                    }

                    else -> {
                    }
                }
            }

            override fun storylyStoryShown(storylyView: StorylyView) {
                // The home action is sent only when this view was created with a banner, so a
                // plain story bar never triggers it.
                if (banner != null) {
                    onHomeAction(HomeAction.MarkAsShownAndResetStoryly)
                }
            }

            override fun storylyStoryDismissed(storylyView: StorylyView) {
                // No-op
            }

            override fun storylyStoryShowFailed(storylyView: StorylyView, errorMessage: String) {
                // No-op
            }

            override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
                // No-op
            }
        })

        // Runs last, after init and the listener are set. It happens only when a banner exists and
        // passes its URL, parsed as a Uri, to o.
        banner?.let {
            o(
                Uri.parse(it.url)
            )
        }
    }
}
