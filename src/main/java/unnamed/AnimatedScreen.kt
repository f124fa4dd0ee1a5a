/*
 * The default transition is used unless an implementer overrides applyAnimation.
 */
package unnamed

import androidx.fragment.app.FragmentTransaction

/** A screen with its own transition; by default the app's [DefaultAnimations]. */
interface AnimatedScreen {
    fun applyAnimation(fragmentTransaction: FragmentTransaction) {
        DefaultAnimations.applyTo(fragmentTransaction)
    }
}
