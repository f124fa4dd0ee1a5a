/*
 * Marks invalid mobile backend authorization as an ExternalConvertibleError rather than a
 * NetworkServiceError, passing arguments unchanged.
 */
package com.yandex.xplat.yandex.pay

import unnamed.ErrorKind
import unnamed.ErrorTrigger

open class MobileBackendInvalidAuthorizationError(kind: ErrorKind, trigger: ErrorTrigger, code: Int?, message: String)
    : ExternalConvertibleError(kind, trigger, code, message) {

    companion object {
        const val errorCode: Int = 0
    }
}
