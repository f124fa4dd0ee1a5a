package unnamed

/** Library type `androidx.fragment.app.FragmentTransaction`. */
typealias ScreenTransaction = androidx.fragment.app.FragmentTransaction
