package unnamed

/** Library type `com.github.terrakok.cicerone.Screen`. */
typealias Destination2 = com.github.terrakok.cicerone.Screen
