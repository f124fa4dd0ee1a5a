package unnamed

/** Obfuscated name of library type `kotlin.jvm.internal.AdaptedFunctionReference`. */
typealias X5 = kotlin.jvm.internal.AdaptedFunctionReference
