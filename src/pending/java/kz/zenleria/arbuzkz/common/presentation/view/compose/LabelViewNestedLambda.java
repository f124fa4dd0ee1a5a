/*
 * Zero-argument callback that forwards to invokeLambda in ComposableSingletons$LabelViewKt$5$1$1$1
 * and returns its result.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose;

import kotlin.jvm.functions.Function0;

public final class LabelViewNestedLambda implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$LabelViewKt$5$1$1$1.invokeLambda();
    }
}
