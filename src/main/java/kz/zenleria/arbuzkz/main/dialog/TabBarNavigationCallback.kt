/*
 * Keeps the selected tab and one callback per tab, so a screen registered for a tab is called when
 * that tab is selected, even if it registers after the selection.
 */
package kz.zenleria.arbuzkz.main.dialog

import kz.zenleria.arbuzkz.main.TabBarItems

object TabBarNavigationCallback {

    private var selectedTabBarItem: TabBarItems? = null
    private val observers: MutableMap<TabBarItems, Function1<TabBarItems, Unit>> = LinkedHashMap()

    fun clearObservers() {
        observers.clear()
    }

    fun observe(item: TabBarItems, callback: Function1<TabBarItems, Unit>) {
        // A second observe for the same tab replaces its earlier callback.
        observers[item] = callback

        if (selectedTabBarItem == item)
            callback(item)
    }

    fun removeObserver(item: TabBarItems) {
        observers.remove(item)
    }

    fun selectTabBarItem(item: TabBarItems) {
        selectedTabBarItem = item
        notifyObservers(item)
    }

    private fun notifyObservers(item: TabBarItems) {
        observers[item]?.invoke(item)
    }

}
