@file:JvmName("NcLowerKt")

package unnamed

/** Obfuscated name of library type `androidx.compose.animation.AnimatedContentScope`. */
typealias nc = androidx.compose.animation.AnimatedContentScope
