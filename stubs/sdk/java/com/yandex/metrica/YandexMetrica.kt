// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which the registry doesn't
// serve: it keeps the events reported to it and sends nothing.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import com.yandex.metrica.profile.UserProfile
import java.util.concurrent.CopyOnWriteArrayList

object YandexMetrica {
    val reportedEvents: MutableList<Pair<String, Map<String, Any?>?>> = CopyOnWriteArrayList()

    @JvmStatic fun activate(context: Context, config: YandexMetricaConfig) = Unit
    @JvmStatic fun enableActivityAutoTracking(application: Application) = Unit
    @JvmStatic fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        reportedEvents += eventName to attributes
    }
    @JvmStatic fun reportUserProfile(profile: UserProfile) = Unit
}

class YandexMetricaConfig private constructor() {
    class Builder {
        fun build(): YandexMetricaConfig = YandexMetricaConfig()
    }

    companion object {
        /**
         * The key is dropped here; AppMetrica's config builder keeps it for activation.
         */
        @JvmStatic fun newConfigBuilder(apiKey: String): Builder = Builder()
    }
}
