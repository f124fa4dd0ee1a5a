/*
 * Single-argument preview callback. Index 0 casts the argument to MessagesData.Action for
 * onPreviewButtonClicked. Any other index casts it to ClickableTextType for onPreviewTextClicked,
 * so a wrong type throws ClassCastException.
 */
package kz.zenleria.arbuzkz.messages.presentation.message;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData;

public final class MessageScreenPreviewMapper implements Function1 {
    public final int index;

    public MessageScreenPreviewMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        return index != 0 ? MessageScreenKt$MessagesScreenPreview$1.onPreviewTextClicked((ClickableTextType) p0) : MessageScreenKt$MessagesScreenPreview$1.onPreviewButtonClicked((MessagesData.Action) p0);
    }
}
