/*
 * Holds one Int image as a value class, which is usually stored unboxed.
 */
package kz.zenleria.arbuzkz.welcome.data

@JvmInline
value class WelcomePageData(val image: Int)
