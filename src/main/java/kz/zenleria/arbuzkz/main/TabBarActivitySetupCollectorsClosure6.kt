/*
 * Passes each environment name to TabBarActivity.environmentChangedToast, which receives it as its
 * only argument.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivitySetupCollectorsClosure6(
    private val activity: TabBarActivity,
) : (String) -> Unit {
    override fun invoke(environment: String) {
        activity.environmentChangedToast(environment)
    }
}
