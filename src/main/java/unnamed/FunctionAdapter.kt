package unnamed

/** Library type `kotlin.jvm.internal.FunctionAdapter`. */
typealias FunctionAdapter = kotlin.jvm.internal.FunctionAdapter
