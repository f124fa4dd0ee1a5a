/*
 * Immutable record pairing an int id with a DescriptorType and a name.
 */
package unnamed;

public final class TypedDescriptor {
    public final int id;
    public final DescriptorType type;
    public final String name;

    public TypedDescriptor(int id, DescriptorType type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }
}
