/*
 * Fetches a contact id for the stored push token and the configured app id, then records it as an
 * analytics user property.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.core.storage.FirebaseTokenStorage
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository

internal class SaveContactIdUseCase(
    private val tokenStorage: FirebaseTokenStorage,
    private val homeRepository: HomeRepository,
    private val eSputnikAppId: String
) {

    suspend operator fun invoke() {
        // Without a stored token, no request is made and nothing is recorded.
        val token = tokenStorage.firebaseToken ?: return
        val id = homeRepository.getESputnikContactId(
            eSputnikAppId = eSputnikAppId,
            pushAccessToken = token
        )
            .getOrNull()
        // A failed lookup is ignored silently; the id is passed on in its `toString` form.
        if (id != null) setUserProperty(contactId = id.toString())
    }

    private fun setUserProperty(contactId: String) {
        ECommerceKit.set(ECommerceProperty.ContactId(contactId = contactId))
    }
}
