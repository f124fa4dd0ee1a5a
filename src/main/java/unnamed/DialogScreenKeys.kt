/*
 * Keys screens by runtime class name, so instances of one class share a key.
 */
package unnamed

import com.github.terrakok.cicerone.Screen

/** A dialog screen's default key: its class name. */
object DialogScreenKeys {
    fun keyOf(screen: Screen): String = screen::class.java.name
}
