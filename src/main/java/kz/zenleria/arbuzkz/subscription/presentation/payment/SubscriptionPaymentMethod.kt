/*
 * Payment choices for a subscription, each with a drawable icon: the single new-card entry or one
 * saved card.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

sealed interface SubscriptionPaymentMethod {
    val iconRes: Int

    data object NewCard : SubscriptionPaymentMethod {
        override val iconRes: Int = R.drawable.icons_system_card
    }

    /**
     * Plain class without an equals override, so == compares instances.
     */
    class Card(val card: SavedCard) : SubscriptionPaymentMethod {
        override val iconRes: Int = card.cardType.getIconResId()
    }
}
