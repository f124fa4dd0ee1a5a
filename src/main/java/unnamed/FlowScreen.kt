package unnamed

/** Library type `com.github.terrakok.cicerone.Screen`. */
typealias FlowScreen = com.github.terrakok.cicerone.Screen
