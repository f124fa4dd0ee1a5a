/*
 * Wraps a mutable state and a callback as a no-argument function whose id picks what a call does.
 * Id 0 flips a Boolean state and passes the new value to the callback. Ids 1, 2 and any other id
 * hand the state and callback to one of three imported handlers.
 */
package unnamed

import kz.zenleria.arbuzkz.catalog.presentation.sort.invokeOnSelectClicked
import kz.zenleria.arbuzkz.checkout.presentation.supplement.OrderSupplementCheckoutFragment
import kz.zenleria.arbuzkz.profile.card.presentation.confirmCardDeletion
import androidx.compose.runtime.MutableState

class ComposeStateAction(
    val state: MutableState,
    val callback: (Any?) -> Any?,
    val id: Int,
) : () -> Any? {

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(callback: (Any?) -> Any?, state: MutableState, id: Int) : this(state, callback, id)

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // The cast fails at runtime unless the state holds a non-null Boolean.
                state.value = !(state.value as Boolean)
                val value = state.value
                callback(value)
                Unit
            }
            1 -> OrderSupplementCheckoutFragment.confirmSelectedOrder(state, callback)
            2 -> confirmCardDeletion(state, callback)
            else -> invokeOnSelectClicked(state, callback)
        }
    }
}
