/*
 * Calls a reflected method on a fixed instance after ArgumentValidator checks the arguments.
 */
package unnamed

import java.lang.reflect.Method

class ReflectiveMethodCall(method: Method, val instance: Any?) : BaseCall(method, isDefault = false), FunctionCallable<Any?> {
    override fun call(args: Array<Any?>): Any? {
        ArgumentValidator.checkArguments(this, args)
        return invokeMethod(instance, args)
    }
}
