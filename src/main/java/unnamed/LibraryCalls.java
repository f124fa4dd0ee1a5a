/*
 * Gives Kotlin code in this package one Java entry point to Compose foundation layouts, Image,
 * Spacer and the layout scopes. Each method passes its arguments on unchanged and returns the
 * library's result. The composer and changed values must come from the composition that is
 * running.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Library composables and layout policies in their compiled form (explicit composer, changed and
 * default masks). Some are Kotlin-internal (published for inlined layouts); Java reaches them, and
 * the shims of `unnamed` call them through here.
 */
final class LibraryCalls {
    /**
     * The private constructor prevents instances; every member is static.
     */
    private LibraryCalls() {
    }

    /**
     * It takes no composer, so unlike rememberBoxMeasurePolicy it can be called outside a
     * composition. propagateMinConstraints passes the incoming minimum constraints on to the
     * children.
     */
    static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Remembers the policy in the caller's composition, so a recomposition with the same alignment
     * and flag reuses it.
     */
    static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    /**
     * Column policy for the given vertical arrangement and horizontal alignment, resolved through
     * the caller's composer.
     */
    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Row policy for the given horizontal arrangement and vertical alignment, resolved through the
     * caller's composer.
     */
    static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * A Spacer draws nothing and takes its size only from the modifier; without a size modifier it
     * takes no space.
     */
    static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /**
     * Bits set in defaults make Image use its own defaults for the matching alignment,
     * contentScale, alpha or colorFilter position, and the passed value is ignored.
     */
    static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /**
     * These scope singletons let Kotlin code call scope-only modifiers, such as weight or align,
     * outside a Column, Row or Box lambda.
     */
    static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }

    static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }
}
