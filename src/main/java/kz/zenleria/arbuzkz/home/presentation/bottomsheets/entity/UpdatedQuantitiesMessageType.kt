/*
 * Ties each kind of basket quantity change to the localized text key used for its message.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity

import unnamed.RateTextKeys

enum class UpdatedQuantitiesMessageType(
    val messageRes: RateTextKeys,
) {
    PRODUCTS_DISAPPEARED(RateTextKeys.UpdatedQuantitiesDisappearedMessage),
    QUANTITY_REDUCED(RateTextKeys.UpdatedQuantitiesReducedMessage),
    DISAPPEARED_AND_QUANTITY_REDUCED(RateTextKeys.UpdatedQuantitiesDisappearedAndReducedMessage),
}
