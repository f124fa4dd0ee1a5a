/*
 * One-argument Kotlin function that casts its input to a phone screen Event and returns
 * handleEvent's result.
 */
package kz.zenleria.arbuzkz.auth.presentation.authPhone;

import kotlin.jvm.functions.Function1;

public final class AuthPhoneEventHandler implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$AuthPhoneScreenKt$2.handleEvent((AuthPhoneContract.Event) obj);
    }
}
