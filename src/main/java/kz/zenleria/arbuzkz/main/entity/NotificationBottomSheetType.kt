/*
 * Distinguishes the occasions that can trigger a notification bottom sheet. Each case is a
 * stateless parcelable singleton, so it can be written to a Parcel.
 */
package kz.zenleria.arbuzkz.main.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NotificationBottomSheetType : Parcelable {

    @Parcelize
    data object NotificationAfterOnboarding : NotificationBottomSheetType()

    @Parcelize
    data object NotificationAfterNewIntent : NotificationBottomSheetType()

    @Parcelize
    data object NotificationAfterPurchase : NotificationBottomSheetType()
}
