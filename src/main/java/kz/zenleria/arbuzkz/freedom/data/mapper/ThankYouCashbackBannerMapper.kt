/*
 * Maps the thank-you banner response to its domain model and defaults each missing text or image
 * to an empty string. Each button goes through RemoteButtonMapper, so it gets that mapper's style
 * and action fallbacks.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiThankYouCashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.ThankYouCashbackBanner
import unnamed.Mapper

object ThankYouCashbackBannerMapper : Mapper<ApiThankYouCashbackBanner, ThankYouCashbackBanner> {

    override fun map(source: ApiThankYouCashbackBanner) =
        ThankYouCashbackBanner(
            title = source.title.orEmpty(),
            description = source.description.orEmpty(),
            hint = source.hint.orEmpty(),
            image = source.image.orEmpty(),
            buttons = source.buttons?.map(RemoteButtonMapper::map).orEmpty()
        )
}
