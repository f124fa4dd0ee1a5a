/*
 * Declares the polling error, a YSError with a message and a cause.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.YSError

internal class PollingError(message: String, cause: Throwable?) : YSError(message, cause)
