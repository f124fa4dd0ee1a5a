/*
 * Reports deeplinks that come through the AppsFlyer SDK. register subscribes for results, then
 * asks the SDK to process the activity's intent.
 */
package kz.zenleria.analyticskit.deeplink.engine

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import java.util.concurrent.TimeUnit
import kz.zenleria.analyticskit.deeplink.DeeplinkData
import unnamed.BaseActivity
import unnamed.LogWrapper

internal class AppsFlyerDeeplinkEngine :
    DeeplinkEngine {
    override fun register(activity: BaseActivity, listener: (DeeplinkData) -> Unit) {
        // The timeout argument is 30 seconds converted to 30000 milliseconds.
        AppsFlyerLib.getInstance().subscribeForDeepLink(
            { result: DeepLinkResult ->
                val deepLink = result.deepLink
                if (deepLink == null) {
                    LogWrapper.instance.log()
                } else {
                    // A result without a deep link value produces no callback.
                    deepLink.deepLinkValue?.let { deepLinkValue ->
                        listener(DeeplinkData(deepLinkValue))
                    }
                }
            },
            TimeUnit.SECONDS.toMillis(30)
        )
        // Runs after the subscription is in place so that the result for this intent reaches the
        // listener.
        AppsFlyerLib.getInstance().performOnDeepLinking(activity.intent, activity)
    }
}
