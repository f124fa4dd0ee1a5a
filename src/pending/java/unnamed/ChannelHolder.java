/*
 * Holds a mutable state value next to a shared event flow created at construction.
 */
package unnamed;

public final class ChannelHolder {
    public Delta state;
    public final Flow2 events = AppUtils.createSharedFlowDefault(1, 0, OverflowPolicy.DROP_OLDEST, 2);
}
