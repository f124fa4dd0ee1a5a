/*
 * Base error that carries a kind, a trigger and an optional numeric code with its message, and
 * subclasses pass all four through.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

import unnamed.ErrorKind
import unnamed.ErrorTrigger

open class ExternalConvertibleError(kind: ErrorKind, trigger: ErrorTrigger, code: Int?, message: String) : YSError(message, null) {

    val kind: ErrorKind = kind
    val trigger: ErrorTrigger = trigger
    val code: Int? = code

}
