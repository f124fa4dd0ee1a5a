package unnamed

import com.github.terrakok.cicerone.Screen

/** A screen's default key: its class name (as Cicerone's FragmentScreen has it). */
object FragmentScreenKeys {
    fun keyOf(screen: Screen): String = screen::class.java.name
}
