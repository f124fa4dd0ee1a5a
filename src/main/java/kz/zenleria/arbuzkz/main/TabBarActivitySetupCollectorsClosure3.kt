/*
 * Forwards each Int count unchanged to TabBarActivity.updateProfileBadge as a function value.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivitySetupCollectorsClosure3(
    private val activity: TabBarActivity,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.updateProfileBadge(count)
    }
}
