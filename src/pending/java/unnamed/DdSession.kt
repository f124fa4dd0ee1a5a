/*
 * Wraps a SessionPlan so that two sessions are equal only when they share the same plan instance.
 */
package unnamed

class DdSession(@JvmField val plan: SessionPlan) {
    /** Compares [plan] by reference. */
    override fun equals(other: Any?): Boolean = other is DdSession && plan === other.plan

    override fun hashCode(): Int = plan.hashCode()

    override fun toString(): String = "DdSession(plan=$plan)"
}
