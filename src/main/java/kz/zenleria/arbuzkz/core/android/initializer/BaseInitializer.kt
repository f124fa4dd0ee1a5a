package kz.zenleria.arbuzkz.core.android.initializer

import unnamed.StartupInitializer

interface BaseInitializer<T> : StartupInitializer<T> {
  /**
   * By default an initializer has no dependencies and may run in any order relative to the others.
   */
  override fun dependencies(): List<Class<out StartupInitializer<*>>> = emptyList()
}
