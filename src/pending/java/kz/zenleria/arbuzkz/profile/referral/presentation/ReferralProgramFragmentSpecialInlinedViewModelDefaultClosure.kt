/*
 * A no-argument function that returns the fragment it was built with, the same instance on every
 * call.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ReferralProgramFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment):
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
