/*
 * Open YSError subtype for JSON parsing failures, keeping both message and cause.
 */
package com.yandex.xplat.common

open class JSONParsingError(message: String, cause: Throwable?) : YSError(message, cause) {

    companion object {
        const val errorCode: Int = 0
    }

}
