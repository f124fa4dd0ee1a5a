package unnamed

import androidx.fragment.app.FragmentTransaction

/** Sets the app's default screen transition ([DefaultAnimations]) on this transaction. */
fun FragmentTransaction.applyTo() = DefaultAnimations.applyTo(this)
