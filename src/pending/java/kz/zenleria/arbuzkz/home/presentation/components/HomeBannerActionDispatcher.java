/*
 * Routes a one-argument call to one of four static handlers, chosen by the constructor's int, and
 * returns that handler's result.
 */
package kz.zenleria.arbuzkz.home.presentation.components;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.home.domain.component.ComponentAction;
import kz.zenleria.arbuzkz.home.presentation.HomeAction;

public final class HomeBannerActionDispatcher implements Function1 {
    public final int kind;

    public HomeBannerActionDispatcher(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ComposableSingletons$HomeBannerButtonComponentKt$1.ignoreHomeActionFallback((HomeAction) value);
            case 1:
                return ComposableSingletons$HomeBannerButtonComponentKt$1.ignoreHomeAction((HomeAction) value);
            case 2:
                return ComposableSingletons$HomeCustomBannerComponentKt$1.ignoreComponentAction((ComponentAction) value);
            // Kinds 0 and 1 take a HomeAction and kind 2 takes a ComponentAction. Every other
            // kind, negative ones too, lands here and needs an Android Context.
            default:
                return HomeStoryLyComponentKt$HomeStoryLyComponent$2.createStorylyView((Context) value);
        }
    }
}
