package unnamed

/** Library type `com.github.terrakok.cicerone.androidx.FragmentScreen`. */
typealias FragmentDestination = com.github.terrakok.cicerone.androidx.FragmentScreen
