/*
 * Forwards a Double and a ClosedRange of Double to the receiver's navigateToInputTipBottomSheet,
 * casting the receiver to CheckoutFormFragment on each call.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

// Bound reference to CheckoutFormFragment.navigateToInputTipBottomSheet.
internal class CheckoutFormFragmentContentDataClosure1x1x12(private val receiver: Any?)
    : Function2<Double, ClosedRange<Double>, Unit> {

    override fun invoke(p0: Double, p1: ClosedRange<Double>) {
        (receiver as CheckoutFormFragment).navigateToInputTipBottomSheet(p0, p1)
    }
}
