/*
 * A one-argument Kotlin function that captures a stories component, a banner, a MutableState and
 * two callbacks. When invoked with a StoryLyScope, it passes those five values and the scope to
 * the static configureStorylyView method and returns that method's result.
 */
package kz.zenleria.arbuzkz.home.presentation.components;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.banner.FullscreenBanner;
import kz.zenleria.arbuzkz.home.domain.component.Component;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function4;
import unnamed.StoryLyScope;

public final class HomeStoryLyStoriesHandler implements Function1 {
    public final Function4 scope;
    public final Function1 onClick;
    public final Component.StoryLyStoriesComponent stories;
    public final FullscreenBanner banner;
    public final MutableState listState;

    /**
     * Parameters come as stories, scope, banner, onClick, listState, while invoke passes stories,
     * banner, listState, scope, onClick.
     */
    public HomeStoryLyStoriesHandler(
            Component.StoryLyStoriesComponent stories,
            Function4 scope,
            FullscreenBanner banner,
            Function1 onClick,
            MutableState listState
    ) {
        this.stories = stories;
        this.banner = banner;
        this.listState = listState;
        this.scope = scope;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o) {
        StoryLyScope storylyScope = (StoryLyScope) o;
        return HomeStoryLyComponentKt$HomeStoryLyComponent$2.configureStorylyView(stories, banner, listState, scope, onClick, storylyScope);
    }
}
