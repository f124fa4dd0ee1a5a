package kz.zenleria.arbuzkz.common.presentation.navigation

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import unnamed.ParcelableCompat

/**
 * Reads ZenleriaWebViewFragment.Args from the bundle key equal to the fragment's class name, failing
 * loudly when absent.
 */
class ZenleriaWebViewArgsLoader(private val f: Fragment) : () -> ZenleriaWebViewFragment.Args {
    override fun invoke(): ZenleriaWebViewFragment.Args {
        val bundle = f.requireArguments()
        // Arguments are stored under the fragment's class name
        val name = f.javaClass.name
        // API 33 and above take the compat lookup; older releases use the plain Bundle getter.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            ParcelableCompat.getParcelable(bundle, name) as Parcelable?
        } else {
            bundle.getParcelable(name)
        }
        return parcelable as? ZenleriaWebViewFragment.Args
            ?: error("$f has null arguments")
    }
}
