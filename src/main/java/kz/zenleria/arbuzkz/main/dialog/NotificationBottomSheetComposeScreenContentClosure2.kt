/*
 * Wraps NotificationBottomSheet.onSkipClicked as a no-argument function bound to one sheet, ready
 * to serve as a skip-button callback.
 */
package kz.zenleria.arbuzkz.main.dialog

import unnamed.FunctionReferenceBase

/** Bound reference to [NotificationBottomSheet.onSkipClicked]. */
internal class NotificationBottomSheetComposeScreenContentClosure2(
    receiver: Any?,
) : FunctionReferenceBase(
    0,
    0,
    NotificationBottomSheet::class.java,
    receiver,
    "onSkipClicked",
    "onSkipClicked()V",
), () -> Unit {

    final override fun invoke(): Unit {
        this.invokeSkipClicked()
    }

    fun invokeSkipClicked(): Unit {
        // The cast fails with ClassCastException when the receiver is of another type.
        val bottomSheet = this.receiver as NotificationBottomSheet
        bottomSheet.onSkipClicked()
    }
}
