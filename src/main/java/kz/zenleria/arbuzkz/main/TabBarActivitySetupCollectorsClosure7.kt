/*
 * Forwards each message String unchanged to TabBarActivity.basketQuantitiesMessageOnCollect as a
 * function value.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivitySetupCollectorsClosure7(
    private val activity: TabBarActivity,
) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.basketQuantitiesMessageOnCollect(message)
    }
}
