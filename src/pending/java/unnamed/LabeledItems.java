/*
 * Immutable pairing of a label with a list of items; the list reference is stored exactly as
 * passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabeledItems {
    public final String label;
    public final List items;
    public static final int NONE = 0;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public LabeledItems(String label, List items) {
        this.label = label;
        this.items = items;
    }
}
