/*
 * Pairs a message with a CardBindingErrorCode, so card binding failures can be told apart by code.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

import unnamed.CardBindingErrorCode

open class CardBindingServiceError(message: String, code: CardBindingErrorCode) : YSError(message, null) {

    val code: CardBindingErrorCode = code

    companion object {
        const val errorCode: Int = 0
    }

}
