/*
 * Wraps a PropertyReference: invoking it reads the value, and the getter and the delegate are both
 * the reference itself.
 */
package unnamed

import kotlin.reflect.KProperty

class PropertyGetterWrapper(
    private val property: PropertyReference
) : PropertyBase(), GetterMarker {
    override fun getGetter(): KProperty<*> = property
    override fun invoke(): Any? = property.get()

    override fun getDelegate(): ComposeHost {
        return property
    }
}
