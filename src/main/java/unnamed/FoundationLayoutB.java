/*
 * Gives static access to BoxScopeInstance's align, so a box child's alignment can be set outside
 * the BoxScope lambda.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose's {@code BoxScopeInstance} as compiled-form code reaches it ({@code import androidx.compose.foundation.layout.b}, {@code b.a.a(m, alignment)}). */
public final class FoundationLayoutB {
    /**
     * The private constructors keep both classes as holders of statics only.
     */
    private FoundationLayoutB() {}

    public static final class a {
        private a() {}

        /** {@code Modifier.align(alignment)} of a box's child. */
        public static Modifier a(Modifier modifier, Alignment alignment) {
            // The alignment only takes effect when the modifier ends up on a direct child of a
            // Box.
            return BoxScopeInstance.INSTANCE.align(modifier, alignment);
        }
    }
}
