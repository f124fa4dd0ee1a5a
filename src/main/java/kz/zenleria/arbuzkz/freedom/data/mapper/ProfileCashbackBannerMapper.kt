/*
 * Fits the profile banner response into the shared CashbackBanner shape so one domain type serves
 * both banner sources. Button text becomes subtitle, button colors become subtitleLabelColors, and
 * the button link becomes link.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiProfileCashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import unnamed.Mapper

object ProfileCashbackBannerMapper : Mapper<ApiProfileCashbackBanner, CashbackBanner> {

    /**
     * isBankClient is left null because this response has no such flag, and the response subtitle
     * is moved into hint.
     */
    override fun map(source: ApiProfileCashbackBanner) =
        CashbackBanner(
            isBankClient = null,
            title = source.title.orEmpty(),
            subtitle = source.button?.text.orEmpty(),
            termsHeader = source.termsHeader.orEmpty(),
            termsDescription = source.termsDescription.orEmpty(),
            backgroundColors = source.backgroundColors.orEmpty().filterNotNull(),
            subtitleLabelColors = source.button?.colors.orEmpty().filterNotNull(),
            image = source.image.orEmpty(),
            link = source.button?.link.orEmpty(),
            hint = source.subtitle.orEmpty()
        )
}
