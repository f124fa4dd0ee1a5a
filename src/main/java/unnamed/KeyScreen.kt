package unnamed

/** Library type `com.github.terrakok.cicerone.Screen`. */
typealias KeyScreen = com.github.terrakok.cicerone.Screen
