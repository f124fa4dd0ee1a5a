/*
 * Defers one of two click handlers until invoke is called. Each constructor fixes the kind and
 * stores its arguments in shared untyped fields. invoke casts them back and passes them, with the
 * boolean, to either the stepper bottom-bar plus handler or the tab bar activity's tab action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperBottomBarCompactKt;
import kz.zenleria.arbuzkz.main.TabBarActivity;

public final class LazyTabBarAction implements Function0 {

    public final int kind;

    /**
     * Holds either the StepperItem (kind 0) or the TabBarActivity (kind 1); invoke casts it by
     * kind.
     */
    public final Object structuralContentId;

    /**
     * Holds the Function1 callback for kind 0, or the String value for kind 1.
     */
    public final Object onTabFinished;

    public final boolean clickData;

    public LazyTabBarAction(TabBarActivity activity, String value, boolean clickData) {
        this.kind = 1;
        this.structuralContentId = activity;
        this.onTabFinished = value;
        this.clickData = clickData;
    }

    public LazyTabBarAction(boolean clickData, StepperItem structuralContentId, Function1 onTabFinished) {
        this.kind = 0;
        this.clickData = clickData;
        this.structuralContentId = structuralContentId;
        this.onTabFinished = onTabFinished;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StepperBottomBarCompactKt.bottomBarPlusClicked( clickData , (StepperItem) structuralContentId , (Function1) onTabFinished );
            default:
                return TabBarActivity.runTabAction( (TabBarActivity) structuralContentId , (String) onTabFinished , clickData );
        }
    }

}
