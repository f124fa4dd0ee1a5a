/*
 * An insets implementation that answers each query by mapping the library type mask to a platform
 * mask with InsetTypeMapper, asking the wrapped WindowInsets, and converting any Insets result
 * with InsetValues.fromPlatform. CONSUMED wraps the platform's consumed insets with a null first
 * argument.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

public final class ConsumedInsetsApi30 extends InsetsImplBase {
    public static final InsetsSnapshot CONSUMED;

    static {
        CONSUMED = InsetsSnapshot.wrap(null, WindowInsets.CONSUMED);
    }

    public ConsumedInsetsApi30(@NonNull InsetsSnapshot snapshot, @NonNull WindowInsets windowInsets) {
        super(snapshot, windowInsets);
    }

    @Override
    @NonNull
    public InsetValues getInsetsForType(int typeMask) {
        return InsetValues.fromPlatform(this.platformInsets.getInsets(InsetTypeMapper.toPlatform(typeMask)));
    }

    @Override
    @NonNull
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return InsetValues.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetTypeMapper.toPlatform(typeMask)));
    }

    @Override
    public boolean isVisibleType(int typeMask) {
        return this.platformInsets.isVisible(InsetTypeMapper.toPlatform(typeMask));
    }

    /**
     * Has an empty body, so applying these insets leaves the view unchanged.
     */
    @Override
    public final void applyToView(@NonNull View view) {
    }
}
