/*
 * Seals network failures into three YSError cases, so a when expression over NetworkError can be
 * exhaustive.
 */
package com.yandex.xplat.common

sealed class NetworkError(message: String, cause: Throwable?): YSError(message, cause) {
    object NetworkErrorNoData : NetworkError("No payload in network response", null)

    class NetworkErrorTransportFailure(message: String) : NetworkError(message, null)

    class NetworkErrorBadCode protected constructor() : NetworkError("", null) {}
}
