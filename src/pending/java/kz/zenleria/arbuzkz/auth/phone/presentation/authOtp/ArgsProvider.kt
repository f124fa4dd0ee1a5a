/*
 * Lazily supplies the OTP fragment's Args by reading the Parcelable stored under the Args class's
 * qualified name, and throws IllegalStateException when it is absent or of another type.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authOtp

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

class ArgsProvider(private val fragment: Fragment) : () -> AuthPhoneOTPFragment.Args {
    override fun invoke(): AuthPhoneOTPFragment.Args {
        val args = fragment.requireArguments()
        val key = AuthPhoneOTPFragment.Args::class.qualifiedName ?: ""
        // From API 33 the typed getParcelable overload is used.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(key, Parcelable::class.java)
        } else {
            args.getParcelable(key)
        }
        return parcelable as? AuthPhoneOTPFragment.Args
            ?: throw IllegalStateException("$fragment has null arguments")
    }
}
