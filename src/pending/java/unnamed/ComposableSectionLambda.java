/*
 * Holds nine values captured at construction and, each time it is invoked with a Composer and a
 * changed value, passes them to ComposableSection.content. The composer comes from the first
 * invoke argument, and the flags come from the stored endWidth through ComposeUtils.updateFlags.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes ComposableSection.content with the arguments captured at construction.
 */
public final class ComposableSectionLambda extends ArityLambda implements Function2 {
    public final Modifier bottomColor;
    public final PaddingSpec verticalPadding;
    public final boolean activeStartWidth;
    public final float topColor;
    public final float width;
    public final List startWidth;
    public final float secondWidth;
    public final float secondTopColor;
    public final int endWidth;

    /**
     * Stores each argument as given, and invoke reads all of them on every call, so one instance
     * can be invoked any number of times with the same values.
     */
    public ComposableSectionLambda(Modifier bottomColor, PaddingSpec verticalPadding, boolean activeStartWidth, float topColor, float width, List startWidth, float secondWidth, float secondTopColor, int endWidth) {
        // Arity 2 matches the two invoke arguments.
        super(2);
        this.bottomColor = bottomColor;
        this.verticalPadding = verticalPadding;
        this.activeStartWidth = activeStartWidth;
        this.topColor = topColor;
        this.width = width;
        this.startWidth = startWidth;
        this.secondWidth = secondWidth;
        this.secondTopColor = secondTopColor;
        this.endWidth = endWidth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Sets the lowest bit before updating, so 4 becomes 5.
        int flags = ComposeUtils.updateFlags(this.endWidth | 1);
        float secondWidth = this.secondWidth;
        float secondTopColor = this.secondTopColor;
        // The stored values go in field order, with the composer and the derived flags appended
        // last.
        ComposableSection.content(this.bottomColor, this.verticalPadding, this.activeStartWidth, this.topColor, this.width, this.startWidth, secondWidth, secondTopColor, composer, flags);
        // Unit.INSTANCE is the value a Kotlin Function2 that returns Unit gives back.
        return Unit.INSTANCE;
    }
}
