/*
 * Kind 0 stores value under the star-rating semantics key on a SemanticsReceiver scope; any other
 * kind casts the scope to ContentScope and then throws NullPointerException.
 */
package unnamed

public class SemanticsSetter(
    private val kind: Int,
    private val value: Float,
) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val productCardScope = scope as SemanticsReceiver
                StarRatingKt.starRatingSemanticsKey
                    .set(productCardScope, value)
            }

            else -> {
                scope as ContentScope
                throw NullPointerException()
            }
        }
    }
}
