/*
 * A ResultState carrying a YSError; toString prints Error[message].
 */
package unnamed

import com.yandex.xplat.common.YSError

class ErrorState(val error: YSError) : ResultState() {
    override fun toString(): String {
        return "Error[${error.message}]"
    }
}
