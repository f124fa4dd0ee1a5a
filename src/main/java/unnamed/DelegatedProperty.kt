package unnamed

/** Library type `kotlin.reflect.KProperty`. */
typealias DelegatedProperty<T> = kotlin.reflect.KProperty<T>
