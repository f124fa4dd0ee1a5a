/*
 * Forwards a callback argument to the owner's TaskDispatcher. When kind is 0 it wraps the argument
 * as a NetworkResponse in action 14, otherwise as a YSError in action 15.
 */
package unnamed

import com.yandex.xplat.common.YSError

/**
 * Callback на результат.
 * Variant: 0 — успешный ответ, иначе — ошибка.
 */
class ResultCallback(
    val owner: Applier,
    val target: ResultTarget,
    val kind: Int
) : BaseLambda(1), Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            // An argument of the wrong type for the kind makes the cast throw.
            0 -> (owner.dispatcher as TaskDispatcher).dispatch(MultiActionFunction(14, target, arg as NetworkResponse))
            else -> (owner.dispatcher as TaskDispatcher).dispatch(MultiActionFunction(15, target, arg as YSError))
        }
    }
}
