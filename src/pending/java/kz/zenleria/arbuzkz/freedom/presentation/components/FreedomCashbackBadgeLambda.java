/*
 * A stateless no-argument Kotlin function that returns the result of
 * ComposableSingletons$FreedomCashbackBadgeKt$1.returnUnit.
 */
package kz.zenleria.arbuzkz.freedom.presentation.components;

import kotlin.jvm.functions.Function0;

public final class FreedomCashbackBadgeLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$FreedomCashbackBadgeKt$1.returnUnit();
    }
}
