/*
 * Loads the user's Freedom cashback data from the user service, maps it, and forces the client
 * type to UnAuthorized unless the user is logged in. updateFreedomCashback publishes a successful
 * result to both state flows, then runs the A/B test setup and sets analytics properties. Both
 * flows hold null until the first successful update.
 */
package kz.zenleria.arbuzkz.freedom.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.core.android.initializer.ABTestRemoteConfigInitializer
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.freedom.data.mapper.FreedomCashbackDataMapper
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackData
import kz.zenleria.arbuzkz.freedom.domain.repository.FreedomCashbackRepository
import kz.zenleria.arbuzkz.user.domain.UserRepository
import unnamed.ApiCallHandler
import unnamed.roundAmount

class FreedomCashbackRepositoryImpl(
    val userService: UserService,
    val cashbackMapper: FreedomCashbackDataMapper,
    val userRepository: UserRepository // сбрасываем clientType в UnAuthorized, когда пользователь не авторизован
) : FreedomCashbackRepository, ApiCallHandler {

    private val _freedomCashbackBadge = MutableStateFlow<FreedomCashbackBadge?>(null)
    override val freedomCashbackBadgeFlow: StateFlow<FreedomCashbackBadge?> = _freedomCashbackBadge

    private val _freedomCashbackDataFlow = MutableStateFlow<FreedomCashbackData?>(null)
    override val freedomCashbackDataFlow: StateFlow<FreedomCashbackData?> = _freedomCashbackDataFlow.asStateFlow()

    private val abTestRemoteConfigInitializer = ABTestRemoteConfigInitializer()

    /**
     * When logged in, the badge's own client type is kept, or UnAuthorized if it is missing.
     * Otherwise it is always UnAuthorized, so a Regular badge for a guest becomes UnAuthorized. A
     * null badge stays null.
     */
    override suspend fun getFreedomCashback(): Result<FreedomCashbackData> =
        mappedApiCall(cashbackMapper) {
            userService.getFreedomCashbackUserData().data
        }.map {
            // гарантируем, что для неавторизованного пользователя тип клиента = UnAuthorized
            val clientType = (it.cashbackBadge?.clientType ?: FreedomCashbackBadge.ClientType.UnAuthorized)
                .takeIf { userRepository.isLoggedIn() } ?: FreedomCashbackBadge.ClientType.UnAuthorized
            it.copy(cashbackBadge = it.cashbackBadge?.copy(clientType = clientType))
        }

    /**
     * On failure the result is dropped, so both flows keep their previous values and nothing is
     * logged here.
     */
    override suspend fun updateFreedomCashback() {
        getFreedomCashback().onSuccess {
            _freedomCashbackBadge.value = it.cashbackBadge
            _freedomCashbackDataFlow.value = it

            // Runs after the flows are updated and before the FreedomCashbackCounter flag is read
            // below.
            abTestRemoteConfigInitializer.setupFreedomCashbackCounterInProductCardABTest()

            ECommerceKit.set(
                ECommerceProperty.ActiveFreedomCashback(
                    RemoteConfig.getBoolean(RemoteConfig.Key.FreedomCashbackCounter)
                )
            )
            // A null isBankClient is reported as false.
            ECommerceKit.set(ECommerceProperty.IsFreedomClient(it.isBankClient == true))
            // A null percent is sent as an empty string.
            ECommerceKit.set(ECommerceProperty.FreedomTotalCashbackPercent(it.cashbackPercent?.toString().orEmpty()))
            ECommerceKit.set(ECommerceProperty.FreedomLimitPerTransaction(it.limitAmount.roundAmount().toString()))
        }
    }
}
