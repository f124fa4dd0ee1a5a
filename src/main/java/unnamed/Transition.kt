package unnamed

/** Library type `androidx.fragment.app.FragmentTransaction`: the transaction a screen's animations are set on. */
typealias Transition = androidx.fragment.app.FragmentTransaction
