/*
 * Decides how to warn about a polygon that has both an express and a nearby store. It reads cart
 * quantities, works out a warning type, and then either opens the express-unavailable sheet or
 * emits a polygon warning.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressDeliveryNotAvailableBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressNotAvailableReason
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.getWarningTypeForHybridPolygon

internal class HomeViewModelCheckHybridPolygonClosure(
    private val hybridPolygon: HybridPolygon,
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If either store is missing, the check ends without showing a sheet or a warning.
        val express = hybridPolygon.stores.firstOrNull { it.type == PolygonStore.StoreType.EXPRESS } ?: return
        val nearby = hybridPolygon.stores.firstOrNull { it.type == PolygonStore.StoreType.NEARBY } ?: return

        // A failed quantity update gives null here, and null is still passed to the warning check.
        val quantities = model.updateCartQuantityUseCase().getOrNull()
        val warningType = getWarningTypeForHybridPolygon(quantities, express, nearby)
        val bottomSheetArgs = if (!express.available) {
            // High demand is used only when isAwaiting is true; false and null both mean night
            // time.
            ExpressDeliveryNotAvailableBottomSheetFragment.Args(
                if (express.isAwaiting == true) ExpressNotAvailableReason.HIGH_DEMAND else ExpressNotAvailableReason.NIGHT_TIME,
                express.startAt,
                express.endAt
            )
        } else null

        // The bottom sheet receives the warning type, so the warning is only emitted when no sheet is shown
        if (express.isActive && bottomSheetArgs != null) {
            model.showExpressNotAvailableBottomSheet(bottomSheetArgs, nearby, warningType)
        } else if (warningType != null) {
            model._uiEvent.emit(HomeUiEvent.ShowPolygonWarning(warningType))
        }
    }
}
