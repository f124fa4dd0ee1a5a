/*
 * Reads one tab's badge inputs from the shared BottomNavigationState and draws it with
 * BottomNavigationBadge, marking the tab selected when it equals currentNavigationItem.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.runtime.Composable

internal class BottomNavigationContentBottomNavigationContentClosure1x1x2(
    private val item: TabBarItems,
    private val bottomNavigationState: BottomNavigationState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomNavigationBadge(
            item = item,
            badgeCount = bottomNavigationState.navigationTabItemsBadges[item],
            isUserFriendTab = item == TabBarItems.TabProfile && bottomNavigationState.isUserFriend,
            isSelected = bottomNavigationState.currentNavigationItem == item,
        )
    }
}
