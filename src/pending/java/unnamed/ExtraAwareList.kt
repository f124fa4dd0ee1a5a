/*
 * A parameter list that copies the values of an optional wrapped list. It answers requests for
 * SavedStateHandle by building one from extras and passes every other type to the parent lookup.
 */
package unnamed

import kotlin.reflect.KClass
import androidx.lifecycle.SavedStateHandle

internal class ExtraAwareList(
    wrapped: (() -> ParameterList?)?,
    val extras: Extras
) : ParameterList(
    wrapped?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {
    @Suppress("UNCHECKED_CAST")
    override fun <T> elementAt(i: Int, clazz: KClass<*>): T {
        val superValue = { super.elementAt<T>(i, clazz) }
        // Each such request creates a new handle, and the index is ignored for this type.
        return if (clazz == SavedStateHandle::class) {
            SavedStateSupport.createSavedStateHandle(extras) as T
        } else {
            superValue()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        val superValue = { super.getOrNull<T>(clazz) }
        return if (clazz == SavedStateHandle::class) {
            SavedStateSupport.createSavedStateHandle(extras) as T
        } else {
            superValue()
        }
    }
}
