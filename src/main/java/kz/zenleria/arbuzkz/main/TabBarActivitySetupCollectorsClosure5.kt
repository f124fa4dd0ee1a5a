/*
 * Forwards each String value unchanged to TabBarActivity.openRate as a function value.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivitySetupCollectorsClosure5(
    private val activity: TabBarActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.openRate(value)
    }
}
