/*
 * Express-delivery sheet actions: a back press with its result, the unavailability reason and a
 * nullable source, or setting only the boolean result.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets

import kz.zenleria.arbuzkz.analytics.Source

sealed class ExpressDeliveryAction {
    class OnBackPressed(
        val result: Boolean,
        val reasonType: ExpressNotAvailableReason,
        val source: Source?
    ) : ExpressDeliveryAction()

    class OnSetResult(
        val result: Boolean
    ) : ExpressDeliveryAction()
}
