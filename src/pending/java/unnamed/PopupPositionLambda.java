/*
 * No-argument callback that asks the anchor's position provider for a popup position and writes it
 * into the shared LongRef. Each call fetches the provider and layout direction anew but reuses the
 * layout info and sizes captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopupPositionLambda extends Lambda implements Function0 {
    public final LongRef result;
    public final PopupAnchor anchor;
    public final LayoutInfo layoutInfo;
    public final long anchorSize;
    public final long windowSize;

    public PopupPositionLambda(LongRef result, PopupAnchor anchor, LayoutInfo layoutInfo, long anchorSize, long windowSize) {
        super(0);
        this.result = result;
        this.anchor = anchor;
        this.layoutInfo = layoutInfo;
        this.anchorSize = anchorSize;
        this.windowSize = windowSize;
    }

    public final Object invoke() {
        PositionProvider positionProvider = this.anchor.getPositionProvider();
        this.result.value = positionProvider.calculatePosition(this.layoutInfo, this.anchorSize, this.anchor.getParentLayoutDirection(), this.windowSize);
        return Unit.INSTANCE;
    }
}
