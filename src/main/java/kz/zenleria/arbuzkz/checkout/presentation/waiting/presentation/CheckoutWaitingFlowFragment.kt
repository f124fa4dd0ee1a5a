/*
 * Hosts the checkout waiting flow: it reads the order arguments from its own Bundle and opens the
 * flow on the waiting screen with them, with bottom navigation hidden.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation

import android.os.Build
import android.os.Parcelable
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import unnamed.BaseFlowFragment
import com.github.terrakok.cicerone.Screen

class CheckoutWaitingFlowFragment : BaseFlowFragment() {

    override val args: CheckoutWaitingFragment.Args by lazy {
        val bundle = requireArguments()
        // The entry must be stored under this flow fragment's class name; an entry under any other
        // key is not found here.
        val key = javaClass.name
        // The typed getParcelable overload exists only from API 33
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
        // A missing entry and a parcelable of another type both end in error, on first access to
        // args.
        parcelable as? CheckoutWaitingFragment.Args
            ?: error("$this has null arguments")
    }

    override val startDestination: Screen
        get() = CheckoutScreens.CheckoutWaitingScreen(args)

    override val isShowingBottomNavigation: Boolean = false

    override val isRootFlowController: Boolean = false
}
