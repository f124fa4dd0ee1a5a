/*
 * Routes each TabBarItems selection to TabBarActivity.onNavigationItemSelected as a plain function
 * value.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivityOnCreateClosure2x1x1(
    private val activity: TabBarActivity,
) : (TabBarItems) -> Unit {
    override fun invoke(item: TabBarItems) {
        activity.onNavigationItemSelected(item)
    }
}
