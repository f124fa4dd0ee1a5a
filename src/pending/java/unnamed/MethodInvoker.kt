/*
 * Calls a reflected method, using the first argument as receiver and the rest as parameters, after
 * checkArguments runs.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class MethodInvoker(method: Method, list: List<*>) : BaseMethodCaller(method, list) {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun call(args: Array<Any?>): Any? {
        ComposeRememberHelper.checkArguments(this, args)

        val receiver = args[0]
        // Given [r, a, b], this yields [a, b]; a one-element array gives no parameters.
        val args2 = if (args.size <= 1) arrayOf<Any?>() else ArrayUtils.copyRange(
            args,
            1,
            args.size
        )

        val args3 = args2.copyOf()
        return method.invoke(receiver, *args3)
    }
}
