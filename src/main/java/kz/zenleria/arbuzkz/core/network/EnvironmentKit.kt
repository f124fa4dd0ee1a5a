package kz.zenleria.arbuzkz.core.network

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.BuildConfig

/**
 * The API environment the app talks to: the default one of the build configuration, or the one
 * saved in the "ENVIRONMENT" preferences (developer options, the environment deep link), which
 * overrides it. Services bound at start keep the environment they were built with, so a change
 * applies after a restart.
 */
class EnvironmentKit(
    moshi: Moshi,
    private val preferences: SharedPreferences,
) {

    private val adapter = moshi.adapter(Environment::class.java)

    /** The environment of the build configuration. */
    val defaultEnvironment: Environment = Environment(
        endpoint = BuildConfig.API_ENDPOINT,
        consumer = BuildConfig.API_CONSUMER,
        secret = BuildConfig.API_SECRET,
        type = Environment.Type.Production,
    )

    /** The saved environment if there is one that reads, else the default. */
    val currentEnvironment: Environment
        get() = preferences.getString(KEY_ENVIRONMENT, null)
            ?.let { runCatching { adapter.fromJson(it) }.getOrNull() }
            ?: defaultEnvironment

    fun isProduction(): Boolean = currentEnvironment.type == Environment.Type.Production

    /** Saves [environment]; it is the current one from now on. */
    fun saveEnvironment(environment: Environment) {
        preferences.edit().putString(KEY_ENVIRONMENT, adapter.toJson(environment)).commit()
    }

    /** Saves a Custom environment at [url] with the anonymous-token [consumer] and [secret]. */
    fun changeEnvironment(url: String, consumer: String, secret: String): Environment {
        val environment = Environment(
            endpoint = url,
            consumer = consumer,
            secret = secret,
            type = Environment.Type.Custom,
        )
        saveEnvironment(environment)
        return environment
    }

    /** Drops the saved environment, so the default applies again. */
    fun resetEnvironment() {
        preferences.edit().remove(KEY_ENVIRONMENT).commit()
    }

    companion object {
        const val PREFERENCES_NAME = "ENVIRONMENT"
        private const val KEY_ENVIRONMENT = "environment"
    }
}
