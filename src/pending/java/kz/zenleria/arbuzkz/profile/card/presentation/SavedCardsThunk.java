/*
 * Gathers three no-argument saved cards screen bodies into one Function0. classId 0 and 1 each
 * pick one body, and any other value picks the third.
 */
package kz.zenleria.arbuzkz.profile.card.presentation;

import kotlin.jvm.functions.Function0;

public final class SavedCardsThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * Nothing bounds the value, so for example classId 5 runs the default body.
     */
    public SavedCardsThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$SavedCardsScreenKt$4.lambda$2008644960$lambda$1();
            case 1:
                return ComposableSingletons$SavedCardsScreenKt$4.lambda$691378275$lambda$0();
            default:
                return ComposableSingletons$SavedCardsScreenKt$4.lambda$2136993145$lambda$2();
        }
    }
}
