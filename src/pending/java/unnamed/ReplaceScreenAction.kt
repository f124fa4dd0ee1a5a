/*
 * Navigation action that carries a screen and prints as Replace(screen=...).
 */
package unnamed

import com.github.terrakok.cicerone.Screen

data class ReplaceScreenAction(val screen: Screen) : NavigationAction {
    override fun toString() = "Replace(screen=$screen)"
}
