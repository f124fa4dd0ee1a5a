/*
 * Hands each TabBarViewModel.UpdateAlert to TabBarActivity.showAlert, so view model alerts reach
 * the activity's UI.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivitySetupCollectorsClosure4(
    private val activity: TabBarActivity,
) : (TabBarViewModel.UpdateAlert) -> Unit {
    override fun invoke(alert: TabBarViewModel.UpdateAlert) {
        activity.showAlert(alert)
    }
}
