package unnamed

/** Obfuscated name of library type `kotlin.jvm.functions.Function3`. */
typealias nu0<P1, P2, P3, R> = Function3<P1, P2, P3, R>
