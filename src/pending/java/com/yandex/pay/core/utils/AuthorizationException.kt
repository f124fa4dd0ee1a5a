/*
 * Declares an authorization failure that callers can catch as an XPlatApiException.
 */
package com.yandex.pay.core.utils

internal class AuthorizationException(message: String) : XPlatApiException(message)
