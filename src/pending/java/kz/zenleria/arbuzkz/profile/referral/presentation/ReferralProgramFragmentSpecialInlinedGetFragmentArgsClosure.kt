/*
 * Returns the fragment's arguments as ReferralProgramFragment.Args and throws when they cannot be
 * read.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.BundleParcelables

/**
 * Reads the [ReferralProgramFragment.Args] stored under the fragment's class name.
 */
class ReferralProgramFragmentSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment): Function0<ReferralProgramFragment.Args> {
    override fun invoke(): ReferralProgramFragment.Args {
        // requireArguments throws if the fragment has no argument bundle at all.
        val args = fragment.requireArguments().let { bundle ->
            val key = fragment::class.java.name
            // API 33 and later read through the helper; older versions use the untyped
            // getParcelable.
            if (Build.VERSION.SDK_INT >= 33) {
                BundleParcelables.getParcelable(bundle, key) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>(key)
            }
        } as? ReferralProgramFragment.Args
        // A missing key and a Parcelable of another type both become null through the safe cast
        // and end in IllegalStateException.
        return args ?: throw IllegalStateException("$fragment has null arguments")
    }
}
