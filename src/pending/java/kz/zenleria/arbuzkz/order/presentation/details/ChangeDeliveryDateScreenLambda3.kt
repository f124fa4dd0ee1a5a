/*
 * Renders ChangeDeliveryDateScreen inside a BottomSheetScope in its Loading state with four no-op
 * callbacks, so picking a date or a period, or either of the other two actions, has no effect.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod

import unnamed.BottomSheetScope
import androidx.compose.runtime.Composer

internal object ChangeDeliveryDateScreenLambda3 : Function3<BottomSheetScope, Composer, Int, Unit> {
    override fun invoke(bottomSheetPreviewContainer: BottomSheetScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 0x10 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The lambdas fill the ShippingDate slot, the ShippingPeriod slot and two
            // parameterless slots, in that order, and the composer and 0x6DB6 are passed last.
            ChangeDeliveryDateScreen(
                ChangeDeliveryDateState.Loading,
                { _: ShippingDate -> },
                { _: ShippingPeriod -> },
                {},
                {},
                composer,
                0x6DB6
            )
        }
    }
}
