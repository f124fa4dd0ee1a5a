/*
 * Maps the mini badge response to the domain badge, carrying only its text and replacing a missing
 * text with an empty string.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackMiniBadge
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackMiniBadge
import unnamed.Mapper

object CashbackMiniBadgeMapper : Mapper<ApiCashbackMiniBadge, CashbackMiniBadge> {

    override fun map(source: ApiCashbackMiniBadge) =
        CashbackMiniBadge(
            text = source.text.orEmpty()
        )
}
