/*
 * Sends the stored Firebase push token to the backend along with the current notification-enabled
 * flag from PushNotificationStateStore.
 */
package kz.zenleria.arbuzkz.auth.domain.usecase

import kz.zenleria.arbuzkz.auth.domain.AuthRepository
import kz.zenleria.arbuzkz.core.storage.FirebaseTokenStorage
import kz.zenleria.arbuzkz.core.storage.PushNotificationStateStore

class SendPushTokenUseCase(
    private val repository: AuthRepository,
    private val tokenStorage: FirebaseTokenStorage,
    private val notificationStateStore: PushNotificationStateStore,
) {
    suspend operator fun invoke() {
        // With no stored token, this returns without calling the repository.
        val token = tokenStorage.firebaseToken ?: return
        repository.sendPushToken(token, notificationStateStore.notificationEnabled)
    }
}
