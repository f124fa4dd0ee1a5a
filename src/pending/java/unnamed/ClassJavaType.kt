/*
 * Wraps a reflection Class as a JavaType whose getType returns that class and whose annotations
 * are always EmptyList.
 */
package unnamed

import java.lang.reflect.Type

class ClassJavaType(private val reflectType: Class<*>) : JavaType(), ReflectAnnotated {
	private val annotations: Collection<*> = EmptyList

	public override fun getType(): Type {
		return this.reflectType
	}

	public override fun getAnnotations(): Collection<*> {
		return this.annotations
	}
}
