/*
 * Forwards each Int count unchanged to TabBarActivity.updateBasketBadge as a function value.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivitySetupCollectorsClosure2(
    private val activity: TabBarActivity,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        activity.updateBasketBadge(count)
    }
}
