/*
 * Forwards each received tab unchanged to TabBarActivity.goToTab as a plain function value.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivityEventBroadcasterClosure2x2(
    private val activity: TabBarActivity,
) : (TabBarItems) -> Unit {
    override fun invoke(tab: TabBarItems) {
        activity.goToTab(tab)
    }
}
