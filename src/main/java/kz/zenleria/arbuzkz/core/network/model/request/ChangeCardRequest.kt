package kz.zenleria.arbuzkz.core.network.model.request

/**
 * Запрос смены карты
 * @param userCardId идентификатор карты пользователя
 */
data class ChangeCardRequest(
    val userCardId:String
)
