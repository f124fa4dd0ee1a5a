package unnamed

/** Library type `com.github.terrakok.cicerone.androidx.ActivityScreen`. */
typealias ActivityScreen = com.github.terrakok.cicerone.androidx.ActivityScreen
