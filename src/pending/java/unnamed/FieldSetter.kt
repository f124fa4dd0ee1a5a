/*
 * Writes a reflected field with a null receiver, using a value extracted from the call arguments,
 * and returns Unit.
 */
package unnamed

import java.lang.reflect.Field
import androidx.compose.ui.Modifier

class FieldSetter(
    field: Field,
    notNull: Boolean
) : FieldAccessor(field, notNull, false), FunctionCallable {

    override fun call(args: Array<Any?>): Any? {
        // The field is written only if this check returns normally.
        checkArguments(args)
        (field as Field).set(null, ArgumentMapper.extractValue(args))
        return Unit
    }
}
