/*
 * Serves app settings from Firebase Remote Config. Construction loads defaults from a bundled XML
 * resource, sets the fetch interval and starts a fetch-and-activate, and none of these steps is
 * awaited. The plain reads go straight to the Firebase instance. List and object reads take the
 * string value and decode it as JSON with a Moshi instance built on first use. Update listeners
 * narrow Firebase update events down to one key.
 */
package kz.zenleria.arbuzkz.core.config

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kz.zenleria.arbuzkz.R
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class FirebaseRemoteConfigProvider : RemoteConfigProvider {

    /**
     * FirebaseRemoteConfig.getInstance() uses the default FirebaseApp, so Firebase must be
     * initialized before this class is constructed.
     */
    private val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Moshi is built only when the first getArray or getObject call runs, so providers that read
     * only scalar values never build it.
     */
    private val moshiDelegate: Lazy<Moshi> = lazy {
        Moshi.Builder().build()
    }
    private val moshi: Moshi
        get() = moshiDelegate.value

    /**
     * Defaults are set before fetchAndActivate is called. All three calls return tasks that are
     * not awaited, so a read made right after construction can run before any of them completes.
     */
    init {
        with(firebaseConfig) {
            // Defaults come from the bundled remote_config XML
            val defaults = FirebaseApp.getInstance().applicationContext.getDefaultsConfig()
            setDefaultsAsync(defaults)

            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().apply { applyFetchSettings(this) }.build(),
            )

            // Fetch, then activate the fetched values
            fetchAndActivate()
        }
    }

    /**
     * Walks the XML as a pull-parser state machine and collects key and value pairs from entry
     * elements. For example, <entry><key>a</key><value>b</value></entry> puts a -> b into the map.
     * An entry missing either tag is logged and dropped, and a repeated key keeps the later value.
     * A parse or IO error returns whatever was collected up to that point, so construction still
     * goes on.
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
                // Parsing stops at END_DOCUMENT or at the first exception.
                val parser = resources.getXml(R.xml.remote_config)
                eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> currentTag = parser.name
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry") {
                                if (key != null && value != null) {
                                    defaultsMap[key] = value
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                }
                                // Clearing both values after each entry keeps one entry's key or
                                // value from pairing with the next entry.
                                key = null
                                value = null
                            }
                            // Resetting the tag on every end tag means text that follows a closing
                            // tag is not stored as a key or value.
                            currentTag = null

                        }
                        // Text inside any tag other than key or value is only logged, and the
                        // entry is unaffected.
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

        private fun applyFetchSettings(settingsBuilder: FirebaseRemoteConfigSettings.Builder) {
            // Fetches made within 60 seconds of the last successful fetch are served from
            // Firebase's cache and do not go to the network.
            settingsBuilder.setMinimumFetchIntervalInSeconds(60)
        }
    }


    /**
     * Each call registers a new Firebase listener, and none is removed here. onUpdate runs only
     * when the update's changed keys include this exact key string, and update errors are ignored.
     */
    override fun addUpdateListener(
        key: String,
        onUpdate: () -> Unit
    ) {
        val listener = object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                if (configUpdate.updatedKeys.contains(key)) {
                    onUpdate.invoke()
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) = Unit
        }
        firebaseConfig.addOnConfigUpdateListener(listener)
    }

    /**
     * Decodes the string value as a JSON list of the given element type. Malformed JSON or an
     * element of the wrong type gives an empty list. A JSON null gives null.
     */
    override fun <T> getArray(key: String, type: Class<T>): List<T>? {
        val json = getString(key)
        val listType = Types.newParameterizedType(List::class.java, type)
        val adapter = moshi.adapter<List<T>>(listType)
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * A key missing from both the activated values and the defaults, or holding a non-boolean
     * string, reads as false.
     */
    override fun getBoolean(key: String): Boolean = firebaseConfig.getBoolean(key)

    override fun getDouble(key: String): Double = firebaseConfig.getDouble(key)

    /**
     * Reads the value as a Double and truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     * Out-of-range values saturate at Int.MIN_VALUE or Int.MAX_VALUE, and NaN gives 0.
     */
    override fun getInt(key: String): Int = firebaseConfig.getDouble(key).toInt()

    /**
     * If decoding fails, null is returned through the unchecked cast to T, so callers can receive
     * null even when T is non-null.
     */
    override fun <T> getObject(key: String, type: Class<T>): T {
        val json = getString(key)
        return try {
            moshi.adapter<T>(type, emptySet(), null).fromJson(json)
        } catch (e: Exception) {
            null
        } as T
    }

    override fun getString(key: String): String = firebaseConfig.getString(key)
}
