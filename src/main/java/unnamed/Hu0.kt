package unnamed

/** Obfuscated name of library type `kotlin.jvm.internal.FunctionReferenceImpl`. */
typealias Hu0 = kotlin.jvm.internal.FunctionReferenceImpl
