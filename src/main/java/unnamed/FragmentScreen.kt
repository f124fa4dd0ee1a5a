package unnamed

/** Library type `com.github.terrakok.cicerone.androidx.FragmentScreen`. */
typealias FragmentScreen = com.github.terrakok.cicerone.androidx.FragmentScreen
