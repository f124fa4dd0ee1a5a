package kz.zenleria.arbuzkz.core.android

import android.app.Application

import org.koin.core.context.stopKoin

import unnamed.AppStartupHelper

class ZenleriaApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // The return value of shouldInitialize is not used here, so this call has effect only
        // through what it does itself.
        AppStartupHelper.shouldInitialize(this)
    }

    /**
     * Called only where the process is emulated (a real device never calls it), as between
     * Robolectric tests: Koin, started by KoinInitializer, is stopped so the next start begins
     * afresh.
     */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
