/*
 * Every input the rating screen sends to OrderRateViewModel.dispatch, each routed to one handler.
 * OptionClick carries both the item and the name stored in the rate data.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData

sealed class RateAction {

    object FetchOrder : RateAction()
    class SelectRating(val rating: Int) : RateAction()
    class OptionClick(val option: OptionItem, val optionName: String) : RateAction()
    object OpenComment : RateAction()
    class UpdateRateData(val rateData: UserRateData) : RateAction()
    object SendRating : RateAction()
    object ReturnSelectRate : RateAction()
    object DisableRate : RateAction()
}
