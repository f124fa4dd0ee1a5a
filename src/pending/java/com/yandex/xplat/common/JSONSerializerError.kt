/*
 * YSError subtype for JSON serialization failures that overrides message with its constructor
 * argument.
 */
package com.yandex.xplat.common

open class JSONSerializerError(message: String, cause: Throwable?) : YSError(message, cause) {

    companion object {
        const val errorCode: Int = 0
    }

    override val message = message

}
