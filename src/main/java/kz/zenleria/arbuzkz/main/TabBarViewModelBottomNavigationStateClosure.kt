/*
 * Suspend function value that packs the tabs, per-tab counts and login flag unchanged into a
 * BottomNavigationState.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarViewModelBottomNavigationStateClosure :
    suspend (TabBarItems, Map<TabBarItems, Int>, Boolean) -> BottomNavigationState {

    override suspend fun invoke(tabs: TabBarItems, count: Map<TabBarItems, Int>, loggedIn: Boolean): BottomNavigationState =
        BottomNavigationState(tabs, count, loggedIn)
}
