/*
 * Routes a one-argument call to one of three static handlers chosen by kind. It gives each handler
 * the two values stored at construction, cast to the types that kind needs, and returns the
 * handler's result.
 */
package kz.zenleria.arbuzkz.home.presentation.ui;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.home.domain.component.ComponentAction;

import kotlin.jvm.functions.Function4;
import unnamed.NavigationState;
import unnamed.ScrollEvent;
import unnamed.StringProvider;
import unnamed.VideoState;

public final class HomeScreenActionSwitchHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The first and second values are not checked against kind here, so a mismatch shows up only
     * as a ClassCastException in invoke.
     */
    public HomeScreenActionSwitchHandler(int i, Object o, Object o1) {
        kind = i;
        first = o;
        second = o1;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 and 1 expect Function4 and StringProvider; every other kind expects
        // NavigationState, VideoState and a ScrollEvent argument.
        switch (kind) {
            case 0:
                ComponentAction action = (ComponentAction) value;
                return HomeScreenKt$HomeScreen$1$1$1$5.dispatchBoundActionPrimary((Function4) first, (StringProvider) second, action);
            case 1:
                // This reuses the action variable from case 0, which Java allows because all cases
                // share the switch's scope; it is assigned again before use.
                action = (ComponentAction) value;
                return HomeScreenKt$HomeScreen$1$1$1$5.dispatchBoundActionSecondary((Function4) first, (StringProvider) second, action);
            default:
                ScrollEvent event = (ScrollEvent) value;
                return HomeScreenKt$HomeScreen$1$1$1$1.handleScrollEvent((NavigationState) first, (VideoState) second, event);
        }
    }
}
