/*
 * Source of deeplinks that reports them to a listener for a given activity.
 */
package kz.zenleria.analyticskit.deeplink.engine

import kz.zenleria.analyticskit.deeplink.DeeplinkData
import unnamed.BaseActivity

interface DeeplinkEngine {
    fun register(activity: BaseActivity, listener: (DeeplinkData) -> Unit)
}
