package unnamed

/** Library type `com.github.terrakok.cicerone.androidx.FragmentScreen` (a tab's flow screen). */
typealias NavScreen = com.github.terrakok.cicerone.androidx.FragmentScreen
