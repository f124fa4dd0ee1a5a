/*
 * Converts the network banner model into the domain CashbackBanner so screens never handle nulls.
 * Missing strings become empty strings, missing color lists become empty lists, and null entries
 * inside those lists are dropped.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import unnamed.Mapper
import unnamed.orFalse

object CashbackBannerMapper : Mapper<ApiCashbackBanner, CashbackBanner> {

    /**
     * isBankClient is always filled here through orFalse, whereas the profile banner mapper passes
     * null for the same field.
     */
    override fun map(source: ApiCashbackBanner) =
        CashbackBanner(
            isBankClient = source.isBankClient.orFalse(),
            title = source.title.orEmpty(),
            subtitle = source.subtitle.orEmpty(),
            termsHeader = source.termsHeader.orEmpty(),
            termsDescription = source.termsDescription.orEmpty(),
            backgroundColors = source.backgroundColors.orEmpty().filterNotNull(),
            subtitleLabelColors = source.subtitleLabelColors.orEmpty().filterNotNull(),
            image = source.image.orEmpty(),
            link = source.link.orEmpty(),
            hint = source.hint.orEmpty()
        )
}
