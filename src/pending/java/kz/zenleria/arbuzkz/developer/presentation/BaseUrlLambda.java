/*
 * Single-argument callback that passes a String and the captured MutableState to one of three
 * handlers by kind: 0 to onUrlChanged, 1 to onConsumerChanged, and any other value to
 * onSecretChanged.
 */
package kz.zenleria.arbuzkz.developer.presentation;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class BaseUrlLambda implements Function1 {
    // Selects which text field handler invoke() runs
    public final int kind;
    /**
     * The same holder is given to all three handlers.
     */
    public final MutableState urlHolder;

    public BaseUrlLambda(MutableState urlHolder, int kind) {
        this.kind = kind;
        this.urlHolder = urlHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException in every branch.
                return DeveloperOptionsScreenKt$BaseUrlComponent$1$5.onUrlChanged(this.urlHolder, (String) obj);
            case 1:
                return DeveloperOptionsScreenKt$BaseUrlComponent$1$5.onConsumerChanged(this.urlHolder, (String) obj);
            default:
                return DeveloperOptionsScreenKt$BaseUrlComponent$1$5.onSecretChanged(this.urlHolder, (String) obj);
        }
    }
}
