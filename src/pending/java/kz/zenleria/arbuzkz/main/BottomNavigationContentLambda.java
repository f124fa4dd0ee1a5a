/*
 * Holds a navigation scope, a tab-selection callback, the tab items and a tab navigator, all fixed
 * at construction, so that a later no-argument invoke can hand all four to one static selection
 * routine. The fields are final, so every invoke passes the same four references.
 */
package kz.zenleria.arbuzkz.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.TabNavigator;
import unnamed.NavigationScope;

public final class BottomNavigationContentLambda implements Function0 {
    public final NavigationScope scope;
    public final Function1 onTabSelected;
    public final TabBarItems items;
    public final TabNavigator navigator;

    public BottomNavigationContentLambda(NavigationScope scope, Function1 onTabSelected, TabBarItems items, TabNavigator navigator) {
        this.scope = scope;
        this.onTabSelected = onTabSelected;
        this.items = items;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        TabNavigator navigator;
        navigator = this.navigator;
        // The arguments must stay in selectTab's parameter order: scope, callback, items,
        // navigator.
        return BottomNavigationContentKt$BottomNavigationContent$1.selectTab(this.scope, this.onTabSelected, this.items, navigator);
    }
}
