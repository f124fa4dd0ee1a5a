/*
 * Per-node fit check, placement and maximum height, plus a shared default variant.
 */
package unnamed;

public interface LayoutPolicy {
    public static final PolicyVariant DEFAULT = new PolicyVariant(27);

    boolean canFit(PolicyNode node);

    Placement place(PolicyNode node);

    int maxHeight(PolicyNode node);
}
