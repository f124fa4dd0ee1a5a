package unnamed

/** Library type `androidx.startup.Initializer`. */
typealias StartupInitializer<T> = androidx.startup.Initializer<T>
