/*
 * Packs the arguments for one of three composable screens so Compose can call that screen later
 * with a composer and a changed-flags int. kind picks the screen: 0 the product disclaimer, 1 the
 * manual product input screen, and anything else the profile info view. Fields are loosely typed
 * and cast back at call time, so each kind must be built with the argument types its screen
 * expects, or invoke throws ClassCastException. changedFlags, captured at construction, is passed
 * along with the composer's own changed value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.product.alert.DisclaimerProductScreenKt;
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputScreenKt;
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputViewModel;
import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoState;
import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoViewKt;
import androidx.compose.runtime.Composer;

public final class ScreenComposable implements Function2 {
    public final int kind;
    public final Object stringArg;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Function0 onClick;
    public final ProductCallbackHolder callback;
    public final int changedFlags;

    /**
     * General constructor; stringArg and arg1 through arg5 are stored untyped, and their meaning
     * depends on kind.
     */
    public ScreenComposable(String stringArg, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Function0 onClick, ProductCallbackHolder callback, int changedFlags, int kind) {
        this.kind = kind;
        this.stringArg = stringArg;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.onClick = onClick;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Kind 0 expects every stored argument to be a String and the callback to also be a
            // Function0.
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return DisclaimerProductScreenKt.callDisclaimerProductScreen(
                        (String) stringArg,
                        (String) arg1,
                        (String) arg2,
                        (String) arg3,
                        (String) arg4,
                        (String) arg5,
                        onClick,
                        (Function0) callback,
                        changedFlags,
                        composer,
                        changed
                );
            }
            // Kind 1 expects a TabState, StringProvider, ProductInputSource, view-model state and
            // ProductInputContract in arg1 to arg5, and the callback must be a Function1.
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProductManualInputScreenKt.showProductManualInputScreen(
                        (String) stringArg,
                        (TabState) arg1,
                        (StringProvider) arg2,
                        (ProductInputSource) arg3,
                        (ProductManualInputViewModel.State) arg4,
                        (ProductInputContract) arg5,
                        onClick,
                        (Function1) callback,
                        changedFlags,
                        composer,
                        changed
                );
            }
            // The profile screen reuses stringArg for its ProfileInfoState and passes arg1 to arg5
            // as extra Function0 callbacks after onClick and the callback.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProfileInfoViewKt.renderProfileInfoView(
                        (ProfileInfoState) stringArg,
                        onClick,
                        (Function0) callback,
                        (Function0) arg1,
                        (Function0) arg2,
                        (Function0) arg3,
                        (Function0) arg4,
                        (Function0) arg5,
                        changedFlags,
                        composer,
                        changed
                );
            }
        }
    }

    /**
     * Builds the profile screen directly, fixing kind to 2. The callback is cast to
     * ProductCallbackHolder here and back to Function0 in invoke, so it must be both types.
     */
    public ScreenComposable(ProfileInfoState state, Function0 onClick, Function0 callback, Function0 arg1, Function0 arg2, Function0 arg3, Function0 arg4, Function0 arg5, int changedFlags) {
        this.kind = 2;
        this.stringArg = state;
        this.onClick = onClick;
        this.callback = (ProductCallbackHolder) callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags = changedFlags;
    }
}
