/*
 * Declares two Cicerone activity screens that each open a URL through an ACTION_VIEW intent, so
 * the system picks the app that handles the link. Neither screen passes start options, and each
 * screen uses its runtime class name as its key.
 */
package kz.zenleria.arbuzkz.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.github.terrakok.cicerone.androidx.ActivityScreen

object ActivityScreens {

    object AppStore : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            // The store URL is built from the running app's own package name, so it always points
            // at the listing for whichever package is installed.
            return Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
        }

        override val screenKey: String
            get() = this::class.java.name

        override val startActivityOptions: Bundle?
            get() = null

    }

    class FreedomSuperApp(val link: String) : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            // The link is parsed unchanged, so its scheme decides which app receives the intent.
            return Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }

        override val startActivityOptions: Bundle?
            get() = null

        /**
         * Every instance gets the same key whatever its link, because the key comes from the class
         * name only.
         */
        override val screenKey: String
            get() = this::class.java.name
    }

}
