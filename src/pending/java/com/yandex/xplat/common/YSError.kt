/*
 * Root error type: a RuntimeException whose message is exposed as a non-null String.
 */
package com.yandex.xplat.common

open class YSError(override val message: String, cause: Throwable?): RuntimeException(message, cause)
