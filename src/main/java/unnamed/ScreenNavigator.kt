package unnamed

/** Library type `com.github.terrakok.cicerone.NavigatorHolder` (resolved from Koin by TabBarActivity). */
typealias ScreenNavigator = com.github.terrakok.cicerone.NavigatorHolder
