/*
 * Handles an OAuth token result for a PayAuthHandler, with kind choosing between two flows; invoke
 * returns the owner's auth contract. Kind 1 first stores or clears the token, then passes the
 * result to the owner and emits TokenObtained and AuthFinished, or AuthFailed. Other kinds skip
 * storage, emit TokenReceived and AuthFinished, and report missing tokens or failures to the
 * failure handler.
 */
package unnamed

class OAuthTokenCallback(val owner: PayAuthHandler, val kind: Int) : ResultCallback, AuthContractProvider {
    override fun invoke(): Any {
        return owner.authContract
    }

    override fun onResult(result: OperationResult) {
        when (kind) {
            1 -> {
                val data = result.value
                // Storage changes only for a non-failure result: a token is written under a fixed
                // key with apply, and a null token clears storage. A failure leaves the stored
                // token as it is.
                if (data !is ResultFailure) {
                    val token = (data as OAuthToken?)?.value
                    val storage = owner.tokenStorage
                    if (token != null) {
                        val editor = storage.preferences.edit()
                        editor.putString("YANDEXPAY_OAUTH_TOKEN", token)
                        editor.apply()
                    } else {
                        storage.clearToken()
                    }
                }
                // handleResult runs before any event is emitted, so the owner has seen the result
                // when listeners react.
                val value = result.value
                owner.handleResult(value)
                val events = owner.events
                if (value !is ResultFailure) {
                    val token = (value as OAuthToken?)?.value
                    if (token != null) {
                        events.emit(TokenObtained(token))
                        events.emit(AuthFinished)
                    } else {
                        events.emit(AuthFailed)
                    }
                }
                // A result carrying an exception emits AuthFailed as well, even after the token
                // branch above.
                if (OperationResult.exceptionOrNull(value) != null) {
                    events.emit(AuthFailed)
                }
            }

            else -> {
                val data = result.value
                owner.handleResult(data)
                val failureHandler = owner.failureHandler
                if (data !is ResultFailure) {
                    val token = (data as OAuthToken?)?.value
                    if (token != null) {
                        val value = TokenReceived(token)
                        val events = owner.events
                        events.emit(value)
                        events.emit(AuthFinished)
                    } else {
                        // A successful result with a null token counts as a failure here, as in
                        // kind 1.
                        failureHandler.onFailure()
                    }
                }
                if (OperationResult.exceptionOrNull(data) != null) {
                    failureHandler.onFailure()
                }
            }
        }
    }

}
