/*
 * Carries a transport status code and uses the status text as the message.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class TransportError(statusCode: Int, status: String) : YSError(status, null) {

    val statusCode = statusCode

    companion object {
        const val errorCode: Int = 0
    }

}
