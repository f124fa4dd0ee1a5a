/*
 * A one-argument Kotlin function that captures a stories component, a story id, a banner, a
 * MutableState and two callbacks. Given an Android Context, it passes all six values plus the
 * context to the static createStorylyView method and returns its result.
 */
package kz.zenleria.arbuzkz.home.presentation.components;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.banner.FullscreenBanner;
import kz.zenleria.arbuzkz.home.domain.component.Component;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function4;

public final class HomeStoryLyOldStoriesHandler implements Function1 {
    public final Function4 scope;
    public final Function1 onClick;
    public final Component.StoryLyStoriesComponent stories;
    public final String storyId;
    public final FullscreenBanner banner;
    public final MutableState listState;

    /**
     * Arguments arrive as stories, storyId, scope, banner, onClick, listState, but invoke passes
     * them in a different order. Keep both in step when adding or moving a field.
     */
    public HomeStoryLyOldStoriesHandler(
            Component.StoryLyStoriesComponent stories,
            String storyId,
            Function4 scope,
            FullscreenBanner banner,
            Function1 onClick,
            MutableState listState
    ) {
        this.stories = stories;
        this.storyId = storyId;
        this.banner = banner;
        this.listState = listState;
        this.scope = scope;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        return HomeStoryLyComponentOldKt$HomeStoryLyComponentOld$2.createStorylyView(stories, storyId, banner, listState, scope, onClick, context);
    }
}
