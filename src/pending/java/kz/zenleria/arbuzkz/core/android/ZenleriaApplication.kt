package kz.zenleria.arbuzkz.core.android

import android.app.Application

import unnamed.AppStartupHelper

class ZenleriaApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // The return value of shouldInitialize is not used here, so this call has effect only
        // through what it does itself.
        AppStartupHelper.shouldInitialize(this)
    }
}
