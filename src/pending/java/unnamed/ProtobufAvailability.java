/*
 * Looks up the protobuf ExtensionRegistry class reflectively once, when the class loads. The field
 * is null if the class is absent.
 */
package unnamed;

public abstract class ProtobufAvailability {
    public static final Class extensionRegistryClass;

    static {
        Class progClass;
        try{
            progClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (final ClassNotFoundException e) {
            progClass = null;
        }
        extensionRegistryClass = progClass;
    }
}
