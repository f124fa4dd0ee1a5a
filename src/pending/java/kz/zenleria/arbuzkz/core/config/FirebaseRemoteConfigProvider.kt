package kz.zenleria.arbuzkz.core.config

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.R
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import unnamed.ActivateSuccessLambda
import unnamed.ComponentRegistry
import unnamed.ConfigChange
import unnamed.ConfigChangeListener
import unnamed.ConfigComponent
import unnamed.ConfigContainer
import unnamed.ConfigFetcher
import unnamed.ConfigValueResolver
import unnamed.EmptyAnnotations
import unnamed.ErrorAdapter
import unnamed.FetchCallable
import unnamed.FetchSettings
import unnamed.FirebaseConfig
import unnamed.FirebaseConfigUpdate
import unnamed.ImmediateExecutor
import unnamed.JsonTypes
import unnamed.MoshiBuilder
import unnamed.SettingsBuilder
import unnamed.SettingsCallable
import unnamed.TaskLambda

/**
 * Reads Firebase Remote Config through the default component; the constructor seeds bundled
 * defaults, applies fetch settings and starts one fetch-then-activate pass without waiting for it.
 */
class FirebaseRemoteConfigProvider : RemoteConfigProvider {

    private val firebaseConfig: FirebaseConfig =
        ComponentRegistry.getInstance().get(ConfigComponent::class.java).getDefault()
    /**
     * Built lazily so no Moshi instance exists until a JSON-typed getter is first called.
     */
    private val moshiDelegate: Lazy<Moshi> = lazy {
        val builder = MoshiBuilder(0)
        builder.add(ErrorAdapter(3))
        Moshi(builder)
    }
    private val moshi: Moshi
        get() = moshiDelegate.value

    init {
        with(firebaseConfig) {
            // Defaults come from the bundled remote_config XML
            val defaults = context.getDefaultsConfig()
            // A defaults map that JSON cannot hold is logged and skipped, leaving the defaults
            // cache as it was.
            val defaultsContainer = try {
                val containerBuilder = ConfigContainer.newBuilder()
                containerBuilder.configsJson = JSONObject(defaults)
                containerBuilder.build()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void?>(null)
                null
            }
            if (defaultsContainer != null) {
                defaultsCache.put(defaultsContainer).onSuccessTask(ImmediateExecutor, TaskLambda(14))
            }

            val defaultFetchInterval = ConfigFetcher.defaultInterval
            val settingsBuilder = SettingsBuilder()
            // This value is overwritten by applyFetchSettings, so the interval actually applied is
            // 60 seconds.
            settingsBuilder.minimumFetchIntervalInSeconds = defaultFetchInterval
            applyFetchSettings(
                settingsBuilder,
            )
            val configSettings = FetchSettings()
            configSettings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds
            Tasks.call(executor, SettingsCallable(2, this, configSettings))

            // Fetch, then activate the fetched values
            val minimumFetchInterval = fetcher.metadata.preferences
                .getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval)
            // A copy, so adding the fetch-type header leaves the fetcher's own custom headers
            // unchanged.
            val headers = HashMap(fetcher.customHeaders)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            fetcher.fetchedCache.get()
                .continueWithTask(fetcher.executor, FetchCallable(fetcher, minimumFetchInterval, headers))
                .onSuccessTask(ImmediateExecutor, TaskLambda(15))
                .onSuccessTask(executor, ActivateSuccessLambda(this))
        }
    }

    /**
     * Collects key/value pairs from entry elements of the bundled XML; on a parse or IO error, the
     * pairs read so far are returned.
     */
    private fun Context.getDefaultsConfig(): Map<String, String> {
        val defaultsMap = HashMap<String, String>()

        var eventType: Int
        var currentTag: String? = null
        var key: String? = null
        var value: String? = null

        try {
            val resources = this.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val parser = resources.getXml(R.xml.remote_config)
                eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> currentTag = parser.name
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry") {
                                // An entry lacking a key or value tag is dropped, not stored as an
                                // empty string.
                                if (key != null && value != null) {
                                    defaultsMap[key] = value
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                }
                                key = null
                                value = null
                            }
                            // Cleared on every end tag so whitespace text between elements is not
                            // taken as a key or value.
                            currentTag = null

                        }
                        XmlPullParser.TEXT -> if (currentTag != null) {
                            when (currentTag) {
                                "key" -> key = parser.text
                                "value" -> value = parser.text
                                else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                            }
                        }
                    }
                    eventType = parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        return defaultsMap
    }

    companion object {

        private fun applyFetchSettings(settingsBuilder: SettingsBuilder) {
            settingsBuilder.minimumFetchIntervalInSeconds =
                60
        }
    }


    override fun addUpdateListener(
        key: String,
        onUpdate: () -> Unit
    ) {
        val listener = object : ConfigChangeListener {
            override fun onUpdate(configUpdate: ConfigChange) {
                // Fires only when this key is among the changed keys; other updates and errors are
                // ignored.
                if ((configUpdate as FirebaseConfigUpdate).updatedKeys.contains(key)) {
                    onUpdate.invoke()
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) = Unit
        }
        val realtimeHandler = firebaseConfig.realtimeHandler
        // Adding the listener and starting to listen happen under one lock so the handler never
        // starts with a half-updated listener set.
        synchronized(realtimeHandler) {
            (realtimeHandler.listeners as LinkedHashSet<ConfigChangeListener>).add(listener)
            realtimeHandler.startListening()
        }
    }

    override fun <T> getArray(key: String, type: Class<T>): List<T>? {
        val json = getString(key)
        val listType = JsonTypes.newParameterizedType(List::class.java, type)
        val adapter = moshi.adapter<List<T>>(listType)
        // Unparseable JSON yields an empty list; a null result from the adapter is passed through.
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun getBoolean(key: String): Boolean {
        val resolver = firebaseConfig.valueResolver
        val activatedCache = resolver.activatedCache
        val activatedValue = ConfigValueResolver.readString(activatedCache, key)
        val falsePattern = ConfigValueResolver.FALSE_PATTERN
        val truePattern = ConfigValueResolver.TRUE_PATTERN
        // Activated values override defaults, but a value matching neither pattern falls through
        // to the default rather than returning false.
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                // Access is reported only for activated values, not for defaults.
                resolver.reportAccess(key, activatedCache.currentContainer())
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                resolver.reportAccess(key, activatedCache.currentContainer())
                return false
            }
        }
        val defaultValue = ConfigValueResolver.readString(resolver.defaultsCache, key)
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false
            }
        }
        ConfigValueResolver.logMissingValue(key, "Boolean")
        // A key missing from both caches, or holding a non-boolean string, reads as false.
        return false
    }

    override fun getDouble(key: String): Double = firebaseConfig.getDouble(key)

    /**
     * Truncates toward zero, e.g. 2.9 becomes 2 and -2.9 becomes -2.
     */
    override fun getInt(key: String): Int = firebaseConfig.getDouble(key).toInt()

    override fun <T> getObject(key: String, type: Class<T>): T {
        val json = getString(key)
        return try {
            // Parse failures return null despite the non-null T, so callers must be ready for
            // null.
            moshi.adapter<T>(type, EmptyAnnotations.NONE, null).fromJson(json)
        } catch (e: Exception) {
            null
        } as T
    }

    override fun getString(key: String): String = firebaseConfig.getString(key)
}
