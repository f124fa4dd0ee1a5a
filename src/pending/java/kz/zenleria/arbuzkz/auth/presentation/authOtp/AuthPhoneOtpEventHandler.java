/*
 * One-argument Kotlin function that casts its input to an OTP screen Event and returns whatever
 * ignoreEvent gives back.
 */
package kz.zenleria.arbuzkz.auth.presentation.authOtp;

import kotlin.jvm.functions.Function1;

public final class AuthPhoneOtpEventHandler implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$AuthPhoneOTPScreenKt$3.ignoreEvent((AuthPhoneOtpIntents.Event) obj);
    }
}
