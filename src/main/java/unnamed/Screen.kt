package unnamed

/** Library type `com.github.terrakok.cicerone.Screen`. */
typealias Screen = com.github.terrakok.cicerone.Screen
