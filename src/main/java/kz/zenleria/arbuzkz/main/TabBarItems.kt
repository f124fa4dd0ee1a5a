/*
 * Defines the five bottom-bar tabs, each pairing a title key, a drawable icon and a function that
 * yields its flow screen. The badge style comes from the tab itself. The companion maps a numeric
 * position or a name back to a tab, falling back to TabHome or to null.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.screens.Screens
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.StringKey

/**
 * The screen is stored as a lambda, so it is only evaluated when a caller invokes it.
 */
enum class TabBarItems(val title: StringKey, val icon: Int, val screen: () -> FragmentScreen) {
    TabHome(StringKey.TabHome, R.drawable.icons_menu_home ,screen = { Screens.HomeFlowScreen }),
    TabCatalog(StringKey.TabCatalog, R.drawable.icons_menu_catalog, screen =  { Screens.CatalogFlowScreen }),
    TabBasket(StringKey.TabBasket, R.drawable.icons_menu_shopping_cart, screen = { Screens.BasketFlowScreen }),
    TabFavorites(StringKey.TabFavorites, R.drawable.icons_menu_favorites, screen = { Screens.FavoritesFlowScreen }),
    TabProfile(StringKey.TabProfile, R.drawable.icons_menu_user, screen = { Screens.ProfileFlowScreen });

    /** How a tab's badge is drawn: a dot (NEW) or the number (COUNT). */
    enum class BadgeType { NEW, COUNT }

    /** The profile tab marks news with a dot; the others show a count. */
    val badgeType: BadgeType
        get() = if (this == TabProfile) BadgeType.NEW else BadgeType.COUNT

    companion object {
        /**
         * Position is matched against declaration order, so 2 gives TabBasket, while an
         * out-of-range value such as -1 or 5 gives TabHome.
         */
        fun getTabByPosition(position: Int): TabBarItems {
            return TabBarItems.entries.firstOrNull { it.ordinal == position } ?: TabHome
        }

        /**
         * The match is exact and case-sensitive, and an unknown string returns null where valueOf
         * would throw.
         */
        fun valueOfOrNull(value: String): TabBarItems? {
            return TabBarItems.entries.firstOrNull { it.name == value }
        }
    }
}
