package unnamed

/** Obfuscated name of library type `kotlin.jvm.functions.Function4`. */
typealias ou0<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
