/*
 * Parameterless preview callback chosen by index: 0 gives back, 1 gives retry, and every other
 * value gives load-more.
 */
package kz.zenleria.arbuzkz.messages.presentation.message;

import kotlin.jvm.functions.Function0;

public final class MessageScreenPreviewProvider implements Function0 {
    public final int index;

    public MessageScreenPreviewProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (index == 0) return MessageScreenKt$MessagesScreenPreview$1.onPreviewBackClicked();
        if (index == 1) return MessageScreenKt$MessagesScreenPreview$1.onPreviewRetryClicked();
        // Reached by any index other than 0 and 1, negatives included.
        return MessageScreenKt$MessagesScreenPreview$1.onPreviewLoadMore();
    }
}
