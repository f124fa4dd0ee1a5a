package unnamed

import android.content.Context
import android.content.Intent

/**
 * 用于与外部 Activity 通信的接口定义，协议包含输入类型与输出类型。
 *
 * @param I 输入类型
 * @param O 输出类型
 */
abstract class IntentResultContract<in I, out O> {
    /**
     * 创建一个用于启动给定 [input] 的 Activity Intent。
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert the result code and [intent] to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * 可选地直接从输入得到一个 [SynchronousResult]。
     *
     * @param context 用于操作的 [Context]。
     * @param input 用于协议的输入。
     *
     * @return 默认返回 `null`。
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null
}
