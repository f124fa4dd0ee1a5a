/*
 * Invokes a reflected method on a fixed receiver, spreading the arguments, after the argument
 * check runs.
 */
package unnamed

import java.lang.reflect.Method

internal class BoundMethodCaller3(
    unboxMethod: Method,
    private val boundReceiver: Any?
) : BaseMethodCaller(unboxMethod, emptyList()), FunctionCallable {
    override fun call(args: Array<out Any?>): Any? {
        ComposeRememberHelper.checkArguments(this, args)
        return unboxMethod.invoke(boundReceiver, *args)
    }
}
