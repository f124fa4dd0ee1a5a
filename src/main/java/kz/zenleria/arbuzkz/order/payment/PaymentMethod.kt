/*
 * Lists the payment choices, each with a drawable icon id: a saved card derives its icon from its
 * card type, the other two use fixed drawables.
 */
package kz.zenleria.arbuzkz.order.payment

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

sealed interface PaymentMethod {
    val iconRes: Int

    class Card(val card: SavedCard) : PaymentMethod {
        override val iconRes: Int = card.cardType.getIconResId()
    }

    data object CourierCard : PaymentMethod {
        override val iconRes: Int = R.drawable.icons_system_card_2
    }

    data object NewCard : PaymentMethod {
        override val iconRes: Int = R.drawable.icons_system_card
    }
}
