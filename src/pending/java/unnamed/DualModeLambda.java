/*
 * Restart lambda shared by two composables. The constructor that ran fixes the mode, and invoke
 * replays the captured call. Mode 0 redraws an icon from a Painter, a String and a Modifier. Mode
 * 1 redraws styled content from a TextStyleCopier, a Float and a child Function2. The untyped
 * slots first, second and third are cast back for each mode, so their meaning depends only on
 * which constructor filled them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;

public final class DualModeLambda extends Lambda implements Function2 {
    public final int mode;
    public final long packedValue;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    public DualModeLambda(Painter painter, String str, Modifier modifier, long j, int i, int i2) {
        super(2);
        this.mode = 0;
        this.first = painter;
        this.second = str;
        this.third = modifier;
        this.packedValue = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing in 1 sets bit 0 of changed before updateChangedFlags adjusts the flags
                // for the restarted call; defaults pass through unchanged.
                int iU = ComposeUtils.updateChangedFlags(this.changed | 1);
                String str = (String) this.second;
                int i = this.defaults;
                IconKt.icon((Painter) this.first, str, (Modifier) this.third, this.packedValue, composer, iU, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iU2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                TextStyleCopier textStyleCopier = (TextStyleCopier) this.first;
                int i2 = this.defaults;
                StyledContentKt.styledContent(this.packedValue, textStyleCopier, (Float) this.second, (Function2) this.third, composer2, iU2, i2);
                return Unit.INSTANCE;
        }
    }

    /**
     * In mode 1 the long is the first argument, while the mode 0 constructor takes it fourth; both
     * store it in packedValue.
     */
    public DualModeLambda(long j, TextStyleCopier textStyleCopier, Float f, Function2 function2, int i, int i2) {
        super(2);
        this.mode = 1;
        this.packedValue = j;
        this.first = textStyleCopier;
        this.second = f;
        this.third = function2;
        this.changed = i;
        this.defaults = i2;
    }
}
