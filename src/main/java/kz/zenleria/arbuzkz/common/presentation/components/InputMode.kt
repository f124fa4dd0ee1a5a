/*
 * Parcelable input modes, each holding the values its mode needs: a minimum for Withdrawal,
 * current, minimum and maximum values for Tip, and a current name for UpdateName.
 */
package kz.zenleria.arbuzkz.common.presentation.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface InputMode : Parcelable {

    @Parcelize
    class Withdrawal(
        val minAmount: Double
    ) : InputMode

    @Parcelize
    class Tip(
        val currentValue: Double,
        val minAmount: Double,
        val maxAmount: Double
    ) : InputMode

    @Parcelize
    class UpdateName(
        val currentName: String
    ) : InputMode
}
