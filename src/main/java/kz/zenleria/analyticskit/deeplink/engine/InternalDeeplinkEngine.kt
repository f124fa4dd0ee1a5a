/*
 * Reports a link from the launching intent only when it matches a configured internal link by
 * scheme or host.
 */
package kz.zenleria.analyticskit.deeplink.engine

import android.content.Intent
import android.net.Uri
import kz.zenleria.analyticskit.deeplink.DeeplinkData
import unnamed.BaseActivity

internal class InternalDeeplinkEngine(private val internalLinks: List<Link>) :
    DeeplinkEngine {

    override fun register(activity: BaseActivity, listener: (DeeplinkData) -> Unit) {
        // Intents carrying no URL end registration without a callback.
        val deeplinkUrl = getDeeplinkUrlBy(activity.intent) ?: return

        when (getDeeplinkType(deeplinkUrl)) {
            DeeplinkType.Internal -> listener(DeeplinkData(deeplinkUrl))

            else -> Unit
        }
    }

    private fun getDeeplinkUrlBy(intent: Intent): String? {
        // A "url" extra takes precedence over the intent's data URI.
        var deeplinkUrl = intent.extras?.getString("url")
        if (deeplinkUrl != null) {
            return deeplinkUrl
        }

        deeplinkUrl = intent.data?.toString()
        return deeplinkUrl
    }

    /**
     * A configured link contributes its host, and also its scheme unless that scheme is http or
     * https. For example, a configured link with scheme "app" makes any "app:" URL internal, while
     * an https link matches only on its host.
     */
    private fun getDeeplinkType(data: String): DeeplinkType {
        val httpPrefix = listOf("http", "https")
        val internalUrl = internalLinks.map { Uri.parse(it.value) }

        val internalScheme = internalUrl.filterNot { it.scheme in httpPrefix }.mapNotNull(Uri::getScheme)

        val internalHosts = internalUrl.mapNotNull(Uri::getHost)

        return Uri.parse(data).run {
            when {
                scheme in internalScheme || host in internalHosts -> DeeplinkType.Internal
                else -> DeeplinkType.External
            }
        }
    }
}
