/*
 * Lists a class's own instance fields as readers of name and value; superclass fields are left out
 * because only declaredFields is read.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

/** A class's instance properties read through Java fields (kotlin-reflect is not on the class path). */
fun KClass<*>.propertiesOf(): List<ClassProperty> =
    java.declaredFields.filterNot { Modifier.isStatic(it.modifiers) || it.isSynthetic }
        .map { ClassProperty(it.name, it.apply { isAccessible = true }) }

/** One property found by [propertiesOf]: its name and its value on a receiver. */
class ClassProperty(val name: String, private val field: Field) {
    /**
     * The receiver must be an instance of the declaring class; otherwise Field.get throws
     * IllegalArgumentException.
     */
    fun get(receiver: Any): Any? = field.get(receiver)
}
