/*
 * Holds the three lambdas above as shared ComposableLambda wrappers, each created once when the
 * object is first used and reused by every caller after that.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.BottomSheetScope

object ComposableSingletonsChangeDeliveryDateScreenKt {
    /**
     * Each wrapper pairs one singleton with its own fixed integer key and false; the first two
     * hold the item shimmers, and the third holds the loading-state sheet.
     */
    internal val `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambda(ChangeDeliveryDateScreenLambda1, -626032983, false)

    internal val `lambda-2`: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambda(ChangeDeliveryDateScreenLambda2, 1369022432, false)

    internal val `lambda-3`: Function3<BottomSheetScope, Composer, Int, Unit> =
        ComposableLambda(ChangeDeliveryDateScreenLambda3, 356787373, false)
}
