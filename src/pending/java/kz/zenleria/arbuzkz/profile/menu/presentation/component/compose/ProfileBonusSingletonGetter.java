/*
 * Routes a Kotlin no-argument call to one of four static methods, spread over three
 * ComposableSingletons$ProfileBonusKt classes, chosen by the id given at construction.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose;

import kotlin.jvm.functions.Function0;

public final class ProfileBonusSingletonGetter implements Function0 {
    public final int id;

    public ProfileBonusSingletonGetter(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposableSingletons$ProfileBonusKt$3.doNothing();
            case 1:
                return ComposableSingletons$ProfileBonusKt$3.doNothingAlt();
            case 2:
                return ComposableSingletons$ProfileBonusKt$5.noOp();
            // Any id other than 0, 1 or 2 ends here.
            default:
                return ComposableSingletons$ProfileBonusKt$7.noOp();
        }
    }
}
