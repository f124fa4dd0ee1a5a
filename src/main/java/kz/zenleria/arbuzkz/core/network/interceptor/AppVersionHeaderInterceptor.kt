/*
 * Adds two headers to each request on its way down the chain: the app version name and the fixed
 * platform value.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import android.content.Context
import kz.zenleria.arbuzkz.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the API which app build sends each request: the version name and the platform.
 */
class AppVersionHeaderInterceptor(
    private val context: Context,
) : BaseInterceptor() {

    /**
     * Looked up once, on first use; if the lookup throws or gives null, the build's version name
     * is used.
     */
    private val versionName: String by lazy {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: BuildConfig.VERSION_NAME
    }

    override fun interceptSafe(chain: Interceptor.Chain): Response {
        // header() replaces any header of the same name already set on the request.
        val request = chain.request().newBuilder()
            .header(APP_VERSION_HEADER, versionName)
            .header(PLATFORM_HEADER, PLATFORM)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val APP_VERSION_HEADER = "X-APP-VERSION"
        const val PLATFORM_HEADER = "X-PLATFORM"
        private const val PLATFORM = "android"
    }
}
