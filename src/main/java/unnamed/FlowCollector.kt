package unnamed

/** Library type `kotlinx.coroutines.flow.FlowCollector`. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
