package unnamed

/** Library type `kotlin.jvm.internal.Lambda` (base of compiled lambda classes, constructed with the arity). */
typealias AbstractLambda<R> = kotlin.jvm.internal.Lambda<R>
