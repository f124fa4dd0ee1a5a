/*
 * Immutable data holder for a single SamplingPlan, with value-based equality.
 */
package unnamed

data class DdSession2(
    val plan: SamplingPlan
)
