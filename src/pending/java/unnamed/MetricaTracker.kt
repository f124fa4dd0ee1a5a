/*
 * Sends analytics events to the IReporter, merging each event's own parameters with session,
 * merchant and fixed library parameters.
 */
package unnamed

import android.content.Context
import com.yandex.metrica.IReporter

class MetricaTracker(
    context: Context,
    merchantDetails: MerchantDetails,
    internal val reporter: IReporter,
    private val sessionHolder: SessionHolder
) {

    private val commonParams = mapOf(
        "is_debug" to false.toString(),
        "pay_version" to "0.2.2",
        "host_app" to context.applicationInfo.packageName,
    )

    private val merchantParams = mapOf(
        "merchant_id" to merchantDetails.merchantId,
        "merchant_name" to merchantDetails.merchantName,
        "merchant_url" to merchantDetails.merchantUrl
    )


    fun trackEvent(event: AnalyticsEvent) {
        // Later puts overwrite earlier keys, so event params win over common, merchant and session
        // values, and description overrides them all.
        val params = buildMap {
            putAll(toMap("session_id", sessionHolder.sessionId))
            putAll(merchantParams)
            putAll(commonParams)
            putAll(event.params)
            put("description", event.description)
        }

        reporter.reportEvent(event.name, params)
    }
}
