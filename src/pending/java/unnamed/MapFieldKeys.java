/*
 * Looks up the map and size field descriptors of MapMessage once, during class initialization.
 */
package unnamed;

public abstract class MapFieldKeys {
    public static final FieldDescriptor mapField;
    public static final FieldDescriptor sizeField;

    static {
        mapField = JsonHelper.findField(MapMessage.class, "map");
        sizeField = JsonHelper.findField(MapMessage.class, "size");
    }
}
