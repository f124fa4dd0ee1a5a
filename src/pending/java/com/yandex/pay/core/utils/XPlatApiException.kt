/*
 * Open base exception extending Exception, which the authorization and validation errors subclass.
 */
package com.yandex.pay.core.utils

internal open class XPlatApiException(message: String) : Exception(message) {
    companion object {
        const val errorCode = 0
    }
}
