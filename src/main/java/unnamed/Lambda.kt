package unnamed

/** Library type `kotlin.jvm.internal.Lambda` (base of compiled lambda classes, constructed with the arity). */
typealias Lambda<R> = kotlin.jvm.internal.Lambda<R>
