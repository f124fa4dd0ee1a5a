package unnamed

/** Obfuscated name of library type `androidx.compose.runtime.State`. */
typealias cb2<T> = androidx.compose.runtime.State<T>
