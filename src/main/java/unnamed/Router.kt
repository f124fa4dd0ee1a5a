package unnamed

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The app's Cicerone router, with the names the app calls besides the library's
 * (back, startFlow, navigate, push, showDialog, close, setResult, sendResult(data, key)).
 */
open class Router : com.github.terrakok.cicerone.Router() {

    fun pop() {
        exit()
    }

    fun openScreen(screen: Screen) {
        navigateTo(screen)
    }

    fun pushScreen(screen: FragmentScreen) {
        // Unlike openScreen, this issues a replace action, so the current screen is swapped rather
        // than stacked.
        executeCommands(Replace(screen))
    }

    fun back() = exit()

    fun close() = exit()

    fun navigateBack() = exit()

    fun startFlow(screen: Screen) = navigateTo(screen)

    open fun navigate(screen: Screen) = navigateTo(screen)

    fun push(screen: Screen) = navigateTo(screen)

    fun showDialog(screen: Screen) = navigateTo(screen)

    /** Sends [args] to the listener set for [key] (data first, as the app calls it). */
    fun sendResult(args: Any, key: String) = sendResult(key, args)

    fun setResult(args: Any, key: String) = sendResult(key, args)
}
