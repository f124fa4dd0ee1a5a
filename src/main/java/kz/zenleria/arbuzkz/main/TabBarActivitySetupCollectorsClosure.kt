/*
 * Forwards each Boolean to TabBarActivity.setupShortcuts, where it arrives as the enabled flag.
 */
package kz.zenleria.arbuzkz.main

internal class TabBarActivitySetupCollectorsClosure(
    private val activity: TabBarActivity,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.setupShortcuts(enabled)
    }
}
