/*
 * Holds the three lambda objects of the OTP screen, each wrapped once as a ComposableLambda. The
 * back icon, resend text and preview content are therefore shared instances rather than rebuilt on
 * each call.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp

import androidx.compose.foundation.layout.RowScope
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

internal object AuthPhoneOtpComposableSingletons {
    /**
     * Each wrapper pairs its lambda object with its own fixed integer key and false; as members of
     * a Kotlin object these values are built once, on first access.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambda(
        AuthPhoneOtpBackIconLambda,
        -1049503424,
        false
    )
    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = ComposableLambda(
        AuthPhoneOtpResendTextLambda,
        1164998921,
        false
    )
    internal val lambda_3: Function2<Composer, Int, Unit> = ComposableLambda(
        AuthPhoneOtpPreviewLambda,
        1166783743,
        false
    )
}
