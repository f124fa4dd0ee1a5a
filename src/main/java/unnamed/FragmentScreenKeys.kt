/*
 * Keys a screen by the JVM name of its runtime class, so instances of one class share a key.
 * Nested classes get Outer$Inner names.
 */
package unnamed

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A screen's default key: its class name (as Cicerone's FragmentScreen has it). */
object FragmentScreenKeys {
    fun keyOf(screen: Screen): String = screen::class.java.name
}
