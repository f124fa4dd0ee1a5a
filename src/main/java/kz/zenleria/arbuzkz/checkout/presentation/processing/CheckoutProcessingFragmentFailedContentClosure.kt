package kz.zenleria.arbuzkz.checkout.presentation.processing

import unnamed.Router

// Bound reference to the router's exit().
internal class CheckoutProcessingFragmentFailedContentClosure(private val router: Router) : () -> Unit {
    /**
     * Closing the failed content leaves the screen through the router.
     */
    override fun invoke() {
        router.exit()
    }
}
