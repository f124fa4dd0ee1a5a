/*
 * The receiver is cast only when invoked, so a receiver that is not a CheckoutFormFragment fails
 * then, not at construction.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

// Bound reference to CheckoutFormFragment.onBackPressed.
internal class CheckoutFormFragmentCheckoutFormContentClosure1x1(private val receiver: Any?) : Function0<Unit> {

    override fun invoke() {
        (receiver as CheckoutFormFragment).onBackPressed()
    }
}
