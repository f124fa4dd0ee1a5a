package unnamed

/** Library type `androidx.fragment.app.FragmentFactory`. */
typealias ScreenFragmentFactory = androidx.fragment.app.FragmentFactory
