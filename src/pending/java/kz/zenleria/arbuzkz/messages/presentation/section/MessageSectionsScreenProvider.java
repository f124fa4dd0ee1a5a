/*
 * Returns one of four parameterless actions by the index fixed at construction. Indexes 0, 1 and 2
 * map to noOpAction1, noOpAction2 and noOpAction3 in turn.
 */
package kz.zenleria.arbuzkz.messages.presentation.section;

import kotlin.jvm.functions.Function0;

public final class MessageSectionsScreenProvider implements Function0 {
    public final int index;

    public MessageSectionsScreenProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (index == 0) {
            return ComposableSingletons$MessageSectionsScreenKt$2.noOpAction1();
        }
        if (index == 1) {
            return ComposableSingletons$MessageSectionsScreenKt$2.noOpAction2();
        }
        if (index == 2) {
            return ComposableSingletons$MessageSectionsScreenKt$2.noOpAction3();
        }
        // Any index other than 0, 1 and 2 lands here, so values such as 7 or -1 also give
        // noOpAction4.
        return ComposableSingletons$MessageSectionsScreenKt$2.noOpAction4();
    }
}
