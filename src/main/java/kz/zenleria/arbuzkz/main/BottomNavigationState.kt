/*
 * Holds the selected tab, the badge count for each tab, and a friend flag.
 */
package kz.zenleria.arbuzkz.main

data class BottomNavigationState(
    val currentNavigationItem: TabBarItems,
    val navigationTabItemsBadges: Map<TabBarItems, Int>,
    val isUserFriend: Boolean,
)
