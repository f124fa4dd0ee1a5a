/*
 * Stores a pending composable call and its arguments so they can be replayed later as a
 * two-argument function that takes a Composer and an int. The constructors capture up to three
 * arguments, a kind and the caller's changed flags. invoke uses kind to choose the target, casts
 * the stored fields back by position, and calls the target with the Composer it was given. Nearly
 * every branch passes updateChangedFlags(flags | 1) as the last argument, so a replay always
 * carries bit 1. The kind must match the layout the chosen constructor used to fill first, second
 * and third, or the casts in invoke fail.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;

/**
 * One Function2 class serves many composable calls; kind picks which one, and first, second, third
 * are cast to what that call expects.
 */
public final class ComposableBlock extends Lambda implements Function2 {
    /**
     * Values 0 to 13 each have their own branch in invoke. Any other value, such as 14, falls to
     * the default branch, which expects a KeyedContent in first and an Object[] in second.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * flags holds the caller's changed bits, forwarded with bit 1 set on re-invocation.
     */
    public ComposableBlock(int flags, int kind, Object first, Object second, Object third) {
        // Arity 2 matches invoke, which takes the Composer and an int.
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Here the lambda argument is stored in third and the object in first, so branches cast by
     * position, not by argument order.
     */
    public ComposableBlock(ComposableLambda composableLambda, Object object, Object composableFunction, int i, int i2) {
        super(2);
        // The parameter order differs from the first constructor: here the fourth argument is the
        // flags and the fifth is the kind.
        this.kind = i2;
        this.third = composableLambda;
        this.first = object;
        this.second = composableFunction;
        this.flags = i;
    }

    /**
     * Fixes kind 8, storing the measure policy in second and the content lambda in third to match
     * the box call.
     */
    public ComposableBlock(Modifier modifier, ComposableLambda composableLambda, MeasurePolicy boxMeasurePolicy, int i) {
        super(2);
        // kind and the field layout are fixed together, so case 8 can cast second to MeasurePolicy
        // and third to ComposableLambda.
        this.kind = 8;
        this.first = modifier;
        this.third = composableLambda;
        this.second = boxMeasurePolicy;
        this.flags = i;
    }

    /**
     * Returns Unit in every branch. A stored value of the wrong type for the kind surfaces here as
     * a ClassCastException, not at construction.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch reads the second argument as a number but ignores it; only the stored flags
        // are forwarded.
        switch (this.kind){
            case 0:
                // The first argument must be a Composer. Any other type fails this cast before the
                // target is called.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                BundleBuilder.build((Function0) this.first, (ContentOptions) this.second, (ComposableLambda) this.third, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CircularProgress.show((ProgressSpec) this.first, (Alignment) this.second, (ComposableLambda) this.third, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                StateInLauncher.launch((Unit) this.first, (StateHolder) this.second, (FunctionDispatcher3) this.third, composer3, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                StateInLauncher.launchCollect((StateHolder) this.first, (StateObserver) this.second, (FunctionDispatcher3) this.third, composer4, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ((RowContent) this.first).content(this.second, (ComposableLambda) this.third, composer5, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ClassLookup.lookup((LookupKey) this.first, (Modifier) this.second, (Function2) this.third, composer6, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // The arguments are reordered from storage: third goes first, then first as the
                // Modifier, then second. This matches the layout the second constructor writes.
                SlotLayout.slots((ComposableLambda) this.third, (Modifier) this.first, (ComposableLambda) this.second, composer7, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ComposableLambda) this.third).call(this.first, this.second, composer8, ComposeUtils.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 4:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                DensityLocals.provide((DensityValue) this.first, (LocalSet) this.second, (ComposableLambda) this.third, composer9, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                ContainerLayout.container((ContainerState) this.first, (Modifier) this.second, (ComposableLambda) this.third, composer10, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeRuntimeUtils.withParams((Modifier) this.first, (SlotParams) this.second, (ComposableLambda) this.third, composer11, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                // The Painter is held in third, the slot other branches use for a content lambda.
                ImageUrlBuilder.image((ImageSource) this.first, (Modifier) this.second, (Painter) this.third, composer12, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored fields are passed as first, third, second to match the box call's
                // parameter order.
                ModuleDsl.box((Modifier) this.first, (ComposableLambda) this.third, (MeasurePolicy) this.second, composer13, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ScopedContent) this.first).content(this.second, (ComposableLambda) this.third, composer14, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Reached by every kind outside 0 to 13. third is cast to Function1 rather than
            // ComposableLambda.
            default:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                // The keys array is copied before use, so the callee does not receive the stored
                // array itself.
                Object[] keys = (Object[]) this.second;
                ((KeyedContent) this.first).withKeys(Arrays.copyOf(keys, keys.length), (Function1) this.third, composer15, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
