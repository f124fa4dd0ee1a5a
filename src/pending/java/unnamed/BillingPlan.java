/*
 * Two plans, each carrying a fixed Integer value, 1 or 2.
 */
package unnamed;

public enum BillingPlan {
    PLAN_1(1),
    PLAN_2(2);

    public final Integer value;

    BillingPlan(Integer value) {
        this.value = value;
    }
}
