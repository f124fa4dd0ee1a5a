/*
 * Intermediate ExternalConvertibleError for network service failures, from which the mobile
 * backend and Diehard errors derive.
 */
package com.yandex.xplat.yandex.pay

import unnamed.ErrorKind
import unnamed.ErrorTrigger

open class NetworkServiceError(kind: ErrorKind, trigger: ErrorTrigger, code: Int?, message: String)
    : ExternalConvertibleError(kind, trigger, code, message) {

    companion object {
        const val errorCode: Int = 0
    }

}
