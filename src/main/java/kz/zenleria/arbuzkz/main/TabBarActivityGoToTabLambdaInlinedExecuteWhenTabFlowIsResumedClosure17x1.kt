package kz.zenleria.arbuzkz.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A FragmentLifecycleCallbacks that will run the given [action] when the fragment tagged with
 * the [tab]'s screen key is resumed.
 * The callback will be unregistered after running.
 */
class TabBarActivityGoToTabLambdaInlinedExecuteWhenTabFlowIsResumedClosure17x1(
    private val tab: FragmentScreen,
    private val action: () -> Unit,
    private val fragmentManager: FragmentManager
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(
        fm: FragmentManager,
        fragment: Fragment
    ) {
        // A fragment with a null tag or another tab's key is ignored, and the callback stays
        // registered.
        if (fragment.tag == tab.screenKey) {
            // The action runs before unregistering, so an exception from it leaves this callback
            // registered.
            action()
            // Unregisters from the stored manager rather than from fm, so the action fires at most
            // once per registration.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
