/*
 * A navigation owner that exposes its router and its root screen.
 */
package unnamed

import com.github.terrakok.cicerone.Screen

/** A flow that owns a navigation stack: EventBroadcaster takes it back to [startDestination] on sign-in, sign-out and store changes. */
interface RouterHolder {
    val router: Router
    /**
     * The screen its stack returns to when it is reset.
     */
    val startDestination: Screen
}
