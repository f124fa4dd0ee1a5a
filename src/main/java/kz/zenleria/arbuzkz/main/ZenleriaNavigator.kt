/*
 * Routes Cicerone commands. Forward and replace first try to show the target as a dialog and hand
 * any other screen to AppNavigator's fragment or activity handling. Back closes an open dialog
 * before it pops a screen. Because dialogs never enter the navigator's stack, back finds them by
 * scanning the fragment manager's fragment list.
 */
package kz.zenleria.arbuzkz.main

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import unnamed.DialogDestination
import unnamed.DialogScreen

/**
 * Cicerone's navigator for the app's screens: fragment and activity screens as the library has
 * them, and the app's dialog screens ([DialogScreen], [DialogDestination]) shown as dialogs over
 * whatever the container holds.
 */
open class ZenleriaNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory,
) : AppNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    override fun forward(command: Forward) {
        if (!showDialog(command.screen)) super.forward(command)
    }

    override fun replace(command: Replace) {
        if (!showDialog(command.screen)) super.replace(command)
    }

    /**
     * Dialogs are shown outside the navigator's stack (see [showDialog]), so going back first closes
     * the top-most dialog this navigator's fragment manager shows, and only then pops a screen.
     */
    override fun back() {
        // lastOrNull takes the most recently added match. Fragments already being removed are
        // skipped, so a dialog that is closing is not dismissed a second time.
        val dialog = fragmentManager.fragments.lastOrNull {
            it is androidx.fragment.app.DialogFragment && it.showsDialog && it.isAdded && !it.isRemoving
        } as androidx.fragment.app.DialogFragment?
        if (dialog != null && !fragmentManager.isStateSaved) dialog.dismiss() else super.back()
    }

    /**
     * Returns true for any dialog screen even when nothing is shown: with state already saved the
     * dialog is skipped, and the command still counts as handled, so super is not called.
     */
    private fun showDialog(screen: Screen): Boolean {
        val dialog = when (screen) {
            is DialogScreen -> screen.createDialog(fragmentFactory)
            is DialogDestination -> screen.createFragment(fragmentFactory)
            else -> return false
        }
        if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, screen.screenKey)
        return true
    }
}
