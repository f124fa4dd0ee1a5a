/*
 * Maps an id fixed at construction to one of seven static methods on
 * ComposableSingletons$ProfileInfoViewKt$1 and returns that call's result as a Kotlin no-argument
 * function.
 */
package kz.zenleria.arbuzkz.profile.details.presentation;

import kotlin.jvm.functions.Function0;

public final class ProfileInfoViewSingletonGetter implements Function0 {
    /**
     * Read on every invoke but never changed after construction, so one instance always calls the
     * same method.
     */
    public final int id;

    public ProfileInfoViewSingletonGetter(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposableSingletons$ProfileInfoViewKt$1.noOpAction0();
            case 1:
                return ComposableSingletons$ProfileInfoViewKt$1.noOpAction1();
            case 2:
                return ComposableSingletons$ProfileInfoViewKt$1.noOpAction2();
            case 3:
                return ComposableSingletons$ProfileInfoViewKt$1.noOpAction3();
            case 4:
                return ComposableSingletons$ProfileInfoViewKt$1.noOpAction4();
            case 5:
                return ComposableSingletons$ProfileInfoViewKt$1.noOpAction5();
            // Reached for 6 and for any id outside 0 to 5, such as 9 or -1.
            default:
                return ComposableSingletons$ProfileInfoViewKt$1.noOpAction6();
        }
    }
}
