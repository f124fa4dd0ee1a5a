/*
 * Singleton mapper that copies a cashback notification's title, subtitle and link from the API
 * entity, turning any null field into an empty string.
 */
package kz.zenleria.arbuzkz.home.data.mappers

import kz.zenleria.arbuzkz.home.data.entity.ApiFreedomCashbackNotification
import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import unnamed.Mapper

object FreedomCashbackNotificationMapper :
    Mapper<ApiFreedomCashbackNotification, FreedomCashbackNotification> {

    override fun map(source: ApiFreedomCashbackNotification) = FreedomCashbackNotification(
        title = source.title.orEmpty(),
        subtitle = source.subtitle.orEmpty(),
        link = source.link.orEmpty()
    )
}
