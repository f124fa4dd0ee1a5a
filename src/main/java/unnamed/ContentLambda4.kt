package unnamed

/** Library type `kotlin.jvm.functions.Function4`. */
typealias ContentLambda4<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
