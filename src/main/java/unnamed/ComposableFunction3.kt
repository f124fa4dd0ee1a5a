package unnamed

/** Library type `kotlin.jvm.functions.Function3` (a composable lambda with a scope: scope, composer, changed). */
typealias ComposableFunction3<P1, P2, P3, R> = Function3<P1, P2, P3, R>
