/*
 * Holds one required list, checked when the object is deserialized.
 */
package unnamed;

import java.util.List;

public final class ItemsHolder {
    public final List items;


    // Deserialization constructor: the items field is required.
    public ItemsHolder(int presenceMask, List items) {
        // Bit 0 of the mask marks items as present, so mask 0 reports the missing field and
        // throws.
        if (1 != (presenceMask & 1)) {
            SerializationChecks.throwMissingFields(presenceMask, 1, ItemsHolderSerializer.descriptor);
            throw null;
        }
        this.items = items;
    }
}
