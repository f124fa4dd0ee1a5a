/*
 * Wraps a reflective Method so that callers pass only the trailing arguments: the exposed
 * parameter types omit the first one, and call prepends the bound instance before invoking with a
 * null receiver.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

class BoundMethodCaller(
    method: Method,
    val instance: Any?,
) : ReflectionCaller(
    method,
    false,
    // The first parameter is supplied by the bound instance
    method.genericParameterTypes.let {
        if (it.size <= 1) emptyArray<Type>() else it.copyOfRange(1, it.size)
    }
), FunctionCallable {
    override fun call(args: Array<Any?>): Any? {
        CallerChecks.checkArguments(this, args)
        return callMethod(null, ModuleListBuilder(2).apply {
            add(instance)
            addSpread(args)
        }.list.toTypedArray())
    }
}
