/*
 * Provides two no-argument callbacks from the disclaimer product screen as one Function0. classId
 * 0 calls hookInvoke$lambda$1 and any other value calls invoke$lambda$0.
 */
package kz.zenleria.arbuzkz.product.alert;

import kotlin.jvm.functions.Function0;

public final class DisclaimerProductThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    /**
     * Any int is accepted; every value other than 0 reaches the default branch.
     */
    public DisclaimerProductThunk(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$DisclaimerProductScreenKt$1.hookInvoke$lambda$1();
            default:
                return ComposableSingletons$DisclaimerProductScreenKt$1.invoke$lambda$0();
        }
    }
}
