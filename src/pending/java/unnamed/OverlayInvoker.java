/*
 * Adapts a Compose content lambda of (Composer, changed flags) to one of two product overlay
 * functions. The kind picks the available overlay for 0 and the unavailable overlay slot for any
 * other value, and the stored overlay data, action and changed flags pass through with the call's
 * arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.product.view.ProductImageData;
import kz.zenleria.arbuzkz.product.view.RegularProductCardViewKt;
import androidx.compose.runtime.Composer;

public final class OverlayInvoker implements Function2 {
    public final int kind;
    public final ProductImageData.OverlayData overlayData;
    public final Function0 action;
    public final int changedFlags;

    public OverlayInvoker(ProductImageData.OverlayData overlayData, Function0 action, int changedFlags, int kind) {
        this.kind = kind;
        this.overlayData = overlayData;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer uiComposer = (Composer) composer;
        int intValue = (Integer) changed;
        switch (this.kind) {
            case 0:
                return RegularProductCardViewKt.drawProductAvailableOverlay(this.overlayData, this.action, this.changedFlags, uiComposer, intValue);
            default:
                return RegularProductCardViewKt.drawProductUnavailableOverlaySlot(this.overlayData, this.action, this.changedFlags, uiComposer, intValue);
        }
    }
}
