/*
 * Nests the cipher's failure type, a YSError with a message and a cause.
 */
package com.yandex.xplat.yandex.pay.cardbinding

import com.yandex.xplat.common.YSError

internal class DefaultCardDataCipher {

    class CardDataCipherException(message: String, cause: Throwable?) : YSError(message, cause)

}
