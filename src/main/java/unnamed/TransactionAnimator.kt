/*
 * Receives the transaction so implementers can set its animations in place, and it returns
 * nothing.
 */
package unnamed

import androidx.fragment.app.FragmentTransaction

/** A flow fragment's hook to set the animations of its screens' fragment transactions. */
interface TransactionAnimator {
    fun applyAnimation(transaction: FragmentTransaction)
}
