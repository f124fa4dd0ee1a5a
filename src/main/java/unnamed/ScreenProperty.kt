package unnamed

/** Library type `kotlin.reflect.KProperty<*>`. */
typealias ScreenProperty = kotlin.reflect.KProperty<*>
