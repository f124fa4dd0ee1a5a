package kz.zenleria.arbuzkz.developer.domain

import kz.zenleria.arbuzkz.core.network.Environment
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.storage.TokenStorage

/**
 * Developer options (DV1): saves a Custom environment at [invoke]'s base URL with its consumer and
 * secret. An empty field keeps the current value. The stored token belonged to the old server, so
 * it is dropped; the next start fetches a new one from the new server.
 */
class ChangeBaseURLUseCase(
    private val environmentKit: EnvironmentKit,
    private val tokenStorage: TokenStorage,
) {

    operator fun invoke(baseURL: String?, consumer: String?, secret: String?): Environment {
        val current = environmentKit.currentEnvironment
        val environment = environmentKit.changeEnvironment(
            url = baseURL?.trim().takeUnless { it.isNullOrEmpty() } ?: current.endpoint,
            consumer = consumer?.trim().takeUnless { it.isNullOrEmpty() } ?: current.consumer,
            secret = secret?.trim().takeUnless { it.isNullOrEmpty() } ?: current.secret,
        )
        tokenStorage.token = null
        return environment
    }
}
