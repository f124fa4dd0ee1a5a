/*
 * Builds the domain cashback badge from the whole cashback response, not only from its nested
 * badge, because the client type comes from the top-level isBankClient flag. When cashbackBadge is
 * absent, every text field is empty and gradientRotate is 0f, but clientType is still set.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedomCashbackData
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import unnamed.Mapper
import unnamed.orFalse

class FreedomCashbackBadgeMapper : Mapper<ApiFreedomCashbackData, FreedomCashbackBadge> {

    override fun map(source: ApiFreedomCashbackData): FreedomCashbackBadge {
        // The flag is inverted, so NotClient is chosen unless orFalse yields true.
        val isNotClient = !source.isBankClient.orFalse()
        return FreedomCashbackBadge(
            title = source.cashbackBadge?.title.orEmpty(),
            cashback = source.cashbackBadge?.cashback.orEmpty(),
            icon = source.cashbackBadge?.icon.orEmpty(),
            gradient = source.cashbackBadge?.gradient.orEmpty(),
            gradientRotate = source.cashbackBadge?.gradientRotate ?: 0f,
            link = source.cashbackBadge?.link.orEmpty(),
            clientType = if (isNotClient) {
                FreedomCashbackBadge.ClientType.NotClient
            } else {
                FreedomCashbackBadge.ClientType.Client
            }
        )
    }
}
