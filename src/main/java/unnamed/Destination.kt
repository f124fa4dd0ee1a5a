package unnamed

/** Library type `com.github.terrakok.cicerone.Screen`. */
typealias Destination = com.github.terrakok.cicerone.Screen
