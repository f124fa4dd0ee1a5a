package unnamed

/** Obfuscated name of library type `kotlinx.coroutines.flow.FlowCollector`. */
typealias oo0<T> = kotlinx.coroutines.flow.FlowCollector<T>
