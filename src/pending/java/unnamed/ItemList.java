/*
 * Holds a mutable list of items that starts empty and has no declared element type.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
