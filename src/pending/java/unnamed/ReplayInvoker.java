/*
 * Compose lambda taking a Composer and an int that replays a render call with stored arguments.
 * Kinds 0, 1 and 2 cast owner to ListItemProvider, ItemProviderWrapper or PagedItemProvider and
 * call renderItem with index and value. Kind 3, set by the second constructor, passes modifier and
 * content to ClassLookup.renderContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ReplayInvoker extends Lambda implements Function2 {

    public final Object owner;
    public final int index;
    public final Object value;
    public final int changedFlags;
    public final int kind;

    /**
     * kind must be 0, 1 or 2, with an owner of the matching subtype. Any other kind reaches the
     * default branch, which casts owner to Modifier.
     */
    public ReplayInvoker(LazyItemProvider owner, int index, Object value, int changedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    // Here index holds the changed flags and changedFlags holds the default flags.
    public ReplayInvoker(Modifier modifier, Function2 content, int changed, int defaultFlags) {
        super(2);
        this.kind = 3;
        this.owner = modifier;
        this.value = content;
        this.index = changed;
        this.changedFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer)param1;
        ((Number)param2).intValue();
        switch(kind) {
            case 2: {
                // The lowest bit is forced on before ChangedFlags.update: changedFlags 6 becomes
                // 7, and 7 stays 7.
                int flags = ChangedFlags.update(changedFlags | 1);
                ((PagedItemProvider)owner).renderItem(index, value, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ChangedFlags.update(changedFlags | 1);
                ((ItemProviderWrapper)owner).renderItem(index, value, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                int flags = ChangedFlags.update(changedFlags | 1);
                ((ListItemProvider)owner).renderItem(index, value, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ChangedFlags.update(index | 1);
                Function2 content = (Function2)value;
                int defaultFlags = changedFlags;
                ClassLookup.renderContent((Modifier)owner, content, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
