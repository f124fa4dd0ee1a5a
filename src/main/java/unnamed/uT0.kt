package unnamed

/** Obfuscated name of library type `kotlin.jvm.internal.Lambda` (base of compiled lambda classes, constructed with the arity). */
typealias uT0<R> = kotlin.jvm.internal.Lambda<R>
