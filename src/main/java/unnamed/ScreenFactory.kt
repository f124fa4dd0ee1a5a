package unnamed

/** Library type `androidx.fragment.app.FragmentFactory`. */
typealias ScreenFactory = androidx.fragment.app.FragmentFactory
