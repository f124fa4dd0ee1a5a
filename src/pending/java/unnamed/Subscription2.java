/*
 * Marker interface that extends SubscriptionBase without adding any members.
 */
package unnamed;

public interface Subscription2 extends SubscriptionBase {
}
