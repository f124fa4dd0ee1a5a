/*
 * Its single method has no default, so every implementer must set its own transaction animations,
 * unlike AnimatedScreen.
 */
package unnamed

import androidx.fragment.app.FragmentTransaction

/** A screen or flow that sets the animations of the fragment transactions that show its screens. */
interface AnimationApplier {
    fun applyAnimation(transaction: FragmentTransaction)
}
