package kz.zenleria.arbuzkz.core.android

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl

import com.google.firebase.FirebaseApp

import kz.zenleria.analyticskit.AnalyticsKit

import org.koin.core.context.stopKoin

import unnamed.AppStartupHelper
import unnamed.ClientShutdownHook

class ZenleriaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        runStartupInitializers()

        // The return value of shouldInitialize is not used here, so this call has effect only
        // through what it does itself.
        AppStartupHelper.shouldInitialize(this)
    }

    /**
     * Runs the androidx.startup initializers that the manifest names under InitializationProvider,
     * as the provider does before onCreate, after the default FirebaseApp. A host that does not
     * install manifest providers (Robolectric) gets them here; where the provider already ran
     * them, AppInitializer returns each one's stored result and runs nothing again.
     */
    private fun runStartupInitializers() {
        // What firebase-common's FirebaseInitProvider does first on a device (the remote config
        // initializer reads the default FirebaseApp); initializeApp returns the app if it exists.
        FirebaseApp.initializeApp(this)
        val provider = ComponentName(this, InitializationProvider::class.java)
        val metaData = packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA).metaData ?: return
        val startup = getString(androidx.startup.R.string.androidx_startup)
        val initializer = AppInitializer.getInstance(this)
        for (key in metaData.keySet()) {
            if (metaData.getString(key, null) == startup) {
                @Suppress("UNCHECKED_CAST")
                initializer.initializeComponent(Class.forName(key) as Class<out androidx.startup.Initializer<Any>>)
            }
        }
    }

    /**
     * Called only where the process is emulated (a real device never calls it), as between
     * Robolectric tests: Koin, started by KoinInitializer, is stopped so the next start begins
     * afresh.
     */
    override fun onTerminate() {
        stopKoin()
        // The analytics kit built by AnalyticsInitializer is emptied and Amplitude's clients stop:
        // events that this run still logs or holds after the end would reach SDKs bound to an
        // application that is gone.
        AnalyticsKit.Builder().build()
        ClientShutdownHook.endEmulatedProcess()
        // The emulated process keeps statics between runs, so AppInitializer's record of what it
        // already ran is dropped too; the next application runs every initializer again, as a
        // new process on a device would.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // So is WorkManager's (its initializer refuses to run twice in one process).
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        super.onTerminate()
    }
}
