package unnamed

/** Obfuscated name of library type `androidx.compose.runtime.MutableState`. */
typealias Lf1<T> = androidx.compose.runtime.MutableState<T>
