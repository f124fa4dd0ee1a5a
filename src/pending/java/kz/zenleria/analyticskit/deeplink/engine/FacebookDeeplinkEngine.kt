/*
 * Supplies deeplinks from Facebook app link data. Creating the engine also updates two
 * SettingsStore settings and sets the FacebookSdk flag; register then fetches deferred link data.
 */
package kz.zenleria.analyticskit.deeplink.engine

import com.facebook.applinks.AppLinkData
import kz.zenleria.analyticskit.deeplink.DeeplinkData
import unnamed.BaseActivity
import unnamed.ExceptionGuard
import com.facebook.FacebookSdk
import unnamed.SettingsStore

internal class FacebookDeeplinkEngine : DeeplinkEngine {
    override fun register(activity: BaseActivity, listener: (DeeplinkData) -> Unit) {
        AppLinkData.fetchDeferredAppLinkData(activity) { appLinkData ->
            val linkData = appLinkData ?: AppLinkData.createFromAlApplinkData(activity.intent)
            listener(DeeplinkData(linkData?.targetUri.toString()))
        }
    }

    /**
     * Each block is skipped entirely while ExceptionGuard suppresses SettingsStore, and any
     * failure inside it is passed to ExceptionGuard instead of propagating.
     */
    init {
        // Enable the first setting and persist it, or initialize the store if it is not ready yet
        if (!ExceptionGuard.isSuppressed(SettingsStore::class.java)) {
            try {
                val setting = SettingsStore.firstSetting
                setting.value = true
                setting.lastUpdated = System.currentTimeMillis()
                if (SettingsStore.initialized.get()) {
                    SettingsStore.INSTANCE.save(setting)
                } else {
                    // In this branch the updated setting is not passed to save.
                    SettingsStore.INSTANCE.initialize()
                }
            } catch (e: Throwable) {
                ExceptionGuard.handle(SettingsStore::class.java, e)
            }
        }
        // Set whether the block above ran, was skipped or failed.
        FacebookSdk.isInitialized = true

        // Same for the second setting
        if (!ExceptionGuard.isSuppressed(SettingsStore::class.java)) {
            try {
                val setting = SettingsStore.secondSetting
                setting.value = true
                setting.lastUpdated = System.currentTimeMillis()
                if (SettingsStore.initialized.get()) {
                    SettingsStore.INSTANCE.save(setting)
                } else {
                    SettingsStore.INSTANCE.initialize()
                }
            } catch (e: Throwable) {
                ExceptionGuard.handle(SettingsStore::class.java, e)
            }
        }
        FacebookSdk.isInitialized = true
    }
}
