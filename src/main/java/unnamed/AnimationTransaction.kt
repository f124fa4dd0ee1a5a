package unnamed

/** Library type `androidx.fragment.app.FragmentTransaction`: the transaction a screen's animations are set on. */
typealias AnimationTransaction = androidx.fragment.app.FragmentTransaction
