/*
 * Narrows NetworkServiceError to mobile backend API failures, passing every argument unchanged.
 */
package com.yandex.xplat.yandex.pay

import unnamed.ErrorKind
import unnamed.ErrorTrigger

open class MobileBackendApiError(kind: ErrorKind, trigger: ErrorTrigger, code: Int?, message: String) : NetworkServiceError(kind, trigger, code, message)
