/*
 * A ReflectiveCaller that writes a Field. It has a Void result and takes the field's generic type
 * as its value parameter. It has a receiver type only when bound, and call sets the field on that
 * receiver, or on null, to the last argument.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Type

abstract class FieldAccessor(
    field: Field,
    val isMutable: Boolean,
    isBound: Boolean
) : ReflectiveCaller(
    field,
    Void.TYPE,
    if (isBound) field.declaringClass else null,
    arrayOf<Type>(field.genericType)
) {

    override fun call(args: Array<*>): Unit {
        checkArguments(args)
        val instance = if (receiverType != null) receiver(args) else null
        (member as Field).set(instance, lastArgument(args))
        return Unit
    }

    override fun checkArguments(args: Array<*>) {
        super.checkArguments(args)
        // When isMutable is true, a null value is rejected before any write happens.
        if (isMutable) {
            val last: Any? = lastArgument(args)
            if (last == null) {
                throw java.lang.IllegalArgumentException("null is not allowed as a value for this property.")
            }
        }
    }
}
