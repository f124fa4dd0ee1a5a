package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kotlin.jvm.internal.Lambda

class CheckoutDatePeriodItemsIndexed2(private val items: List<ShippingDate>) : Lambda(1), Function1<Int, Any?> {

    // Default content type: the item is looked up, no type is reported.
    override fun invoke(i: Int): Any? {
        // The lookup still throws for an index outside the list, even though its result is
        // discarded.
        items[i]
        // A null here means no content type is reported for any item, so every date item shares
        // the same one.
        return null
    }
}
