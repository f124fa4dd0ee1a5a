/*
 * One Function1 class serves six single-argument callbacks, chosen by the index fixed at
 * construction. The argument is cast to the type the chosen callback expects.
 */
package kz.zenleria.arbuzkz.main;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.store.domain.OnStoreChangedListener;

import unnamed.BadgeDrawContext;
import unnamed.AnimatedContentScope2;
import unnamed.AppRouter;

public final class BottomNavigationLambda implements Function1 {
    /**
     * Indexes 0 to 4 pick a switch case. Any other value, negatives included, falls through to
     * notifyStoreChanged.
     */
    public final int index;

    public BottomNavigationLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        // If the index and the argument type don't match, the cast throws ClassCastException. For
        // example, index 1 with a non-Integer argument fails.
        switch (index) {
            case 0: return BottomNavigationContentKt$BottomNavigationBadge$1.drawBadgeCanvas((BadgeDrawContext) p0);
            case 1: return BottomNavigationContentKt$BottomNavigationBadge$1$2.identity((Integer) p0);
            case 2: return BottomNavigationContentKt$BottomNavigationBadge$1$2.negate((Integer) p0);
            case 3: return BottomNavigationContentKt$BottomNavigationBadge$1$2.contentTransform((AnimatedContentScope2) p0);
            case 4: return EventBroadcaster$onStoreUpdated$1.resetRouterOnStoreUpdate((AppRouter) p0);
            default: break;
        }
        return EventBroadcaster$onStoreUpdated$1.notifyStoreChanged((OnStoreChangedListener) p0);
    }
}
