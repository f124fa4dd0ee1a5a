/*
 * Wraps NotificationBottomSheet.onNotificationAllowClicked as a no-argument function bound to one
 * sheet instance, so that it can be handed over as a click callback.
 */
package kz.zenleria.arbuzkz.main.dialog

import unnamed.FunctionReferenceBase

/** Bound reference to [NotificationBottomSheet.onNotificationAllowClicked]. */
internal class NotificationBottomSheetComposeScreenContentClosure(
    receiver: Any?,
) : FunctionReferenceBase(
    0,
    0,
    NotificationBottomSheet::class.java,
    receiver,
    "onNotificationAllowClicked",
    "onNotificationAllowClicked()V",
), () -> Unit {

    final override fun invoke(): Unit {
        this.invokeNotificationAllowClicked()
    }

    fun invokeNotificationAllowClicked(): Unit {
        // Throws ClassCastException if the bound receiver is not a NotificationBottomSheet.
        val bottomSheet = this.receiver as NotificationBottomSheet
        bottomSheet.onNotificationAllowClicked()
    }
}
