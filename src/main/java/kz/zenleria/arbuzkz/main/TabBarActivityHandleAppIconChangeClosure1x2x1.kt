/*
 * Forwards each AppIcons value to TabBarActivity.onAppIconChange, so the activity's icon handling
 * can be passed as a function.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.core.android.appIcon.AppIcons

internal class TabBarActivityHandleAppIconChangeClosure1x2x1(
    private val activity: TabBarActivity,
) : (AppIcons) -> Unit {
    override fun invoke(icon: AppIcons) {
        activity.onAppIconChange(icon)
    }
}
