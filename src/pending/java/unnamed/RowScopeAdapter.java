/*
 * Adapts a flow layout's row scope: weight requests go to the shared DefaultRowScope, and vertical
 * alignment wraps the given modifier with a VerticalAlignElement.
 */
package unnamed;

import androidx.compose.foundation.layout.VerticalAlignElement;

/**
 * Weight handling is delegated to the shared DefaultRowScope instance.
 */
public final class RowScopeAdapter implements RowAlignScope {
    public final FlowLayoutState state;
    public final DefaultRowScope rowScope;

    public RowScopeAdapter(FlowLayoutState state) {
        this.state = state;
        this.rowScope = DefaultRowScope.INSTANCE;
    }

    @Override
    public final ModifierChain alignWithWeight(ModifierChain modifier, float weight, boolean fill) {
        // Weight and fill pass through unchanged, so any limits on weight are those
        // DefaultRowScope applies.
        return this.rowScope.weight(modifier, weight, fill);
    }

    @Override
    public final ModifierChain verticalAlign(ModifierChain modifier, VerticalAlignment alignment) {
        return modifier.then(new VerticalAlignElement(alignment));
    }
}
