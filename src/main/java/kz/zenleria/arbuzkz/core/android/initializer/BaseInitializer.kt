/*
 * Default for initializers: no dependencies unless one overrides dependencies().
 */
package kz.zenleria.arbuzkz.core.android.initializer

import androidx.startup.Initializer

interface BaseInitializer<T> : Initializer<T> {
  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
