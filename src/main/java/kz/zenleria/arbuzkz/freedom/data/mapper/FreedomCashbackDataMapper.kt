/*
 * Assembles the domain cashback data from the response and hands the badge and the optional
 * information dialog to the two injected mappers. The same source object goes to the badge mapper.
 */
package kz.zenleria.arbuzkz.freedom.data.mapper

import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedomCashbackData
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import unnamed.Mapper
import unnamed.orFalse
import unnamed.orZero

class FreedomCashbackDataMapper(
    private val freedomCashbackBadgeMapper: FreedomCashbackBadgeMapper,
    private val freedomCashbackInformationDialogMapper: FreedomInformationDialogMapper
) : Mapper<ApiFreedomCashbackData, FreedomCashbackData> {

    override fun map(source: ApiFreedomCashbackData) =
        FreedomCashbackData(
            cashbackPercent = source.freedomCashbackPercent?.div(100.0),
            limitAmount = source.freedomCashbackTotal.orZero(),
            isBankClient = source.isBankClient.orFalse(),
            cashbackBadge = freedomCashbackBadgeMapper.map(source),
            informationDialog = source.informationDialog?.let(freedomCashbackInformationDialogMapper::map)
        )
}
