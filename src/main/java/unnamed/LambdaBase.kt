package unnamed

/** Library type `kotlin.jvm.internal.Lambda`. */
typealias LambdaBase<R> = kotlin.jvm.internal.Lambda<R>
