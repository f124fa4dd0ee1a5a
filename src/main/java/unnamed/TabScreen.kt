package unnamed

/** Library type `com.github.terrakok.cicerone.androidx.FragmentScreen` (a tab's flow screen, keyed by screenKey). */
typealias TabScreen = com.github.terrakok.cicerone.androidx.FragmentScreen
