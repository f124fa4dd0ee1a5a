/*
 * Sends the stored Firebase push token to the auth repository, together with the current
 * notification-enabled flag.
 */
package kz.zenleria.arbuzkz.auth.oauth.domain.usecase

import kz.zenleria.arbuzkz.auth.common.domain.AuthRepository
import kz.zenleria.arbuzkz.core.storage.FirebaseTokenStorage
import kz.zenleria.arbuzkz.core.storage.PushNotificationStateStore

class SendPushTokenUseCase(
    private val repository: AuthRepository,
    private val tokenStorage: FirebaseTokenStorage,
    private val notificationStateStore: PushNotificationStateStore,
) {
    suspend operator fun invoke() {
        // If no token is stored, the call returns without contacting the repository, so nothing is
        // sent until a token exists.
        val firebaseToken = tokenStorage.firebaseToken ?: return
        repository.sendPushToken(firebaseToken, notificationStateStore.notificationEnabled)
    }
}
