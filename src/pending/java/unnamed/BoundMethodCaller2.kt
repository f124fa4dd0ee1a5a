package unnamed

import java.lang.reflect.Method

/**
 * Calls [method] without a receiver, passing the bound arguments ahead of the call arguments.
 */
class BoundMethodCaller2(
    method: Method,
    val boundArgs: Array<out Any?>
) : ReflectMethodCaller(
    method,
    false,
    method.genericParameterTypes.drop(boundArgs.size).toTypedArray())
    , FunctionCallable {

    override fun call(args: Array<out Any?>): Any? {
        CallerChecks.checkArguments(this, args)
        // Bound arguments always come first, so the method's leading parameters must match them.
        val expandedArgs = arrayOf(*boundArgs, *args)
        // The receiver is null, so this only works for static methods.
        return callMethod(null, expandedArgs)
    }
}
