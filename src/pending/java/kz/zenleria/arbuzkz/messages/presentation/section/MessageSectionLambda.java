/*
 * Casts the argument to MessageSection and forwards it to one static handler, returning that
 * handler's result. An argument of any other type throws ClassCastException.
 */
package kz.zenleria.arbuzkz.messages.presentation.section;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection;

public final class MessageSectionLambda implements Function1 {

    public MessageSectionLambda() {
    }

    @Override
    public final Object invoke(Object p0) {
        return ComposableSingletons$MessageSectionsScreenKt$2.noOpSectionAction((MessageSection) p0);
    }
}
