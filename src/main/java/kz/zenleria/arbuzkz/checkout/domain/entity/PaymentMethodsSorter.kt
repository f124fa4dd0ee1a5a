/*
 * Orders checkout payment methods so that isFirst-flagged ones lead and the Freedom-type method
 * sits first or second, then splits the result into the first two entries and the rest. Only the
 * first Freedom entry is kept; duplicates are filtered out.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

private const val FREEDOM_PAY_POSITION = 1

fun getSortedPaymentMethods(paymentMethods: List<PaymentMethod>): Pair<List<PaymentMethod>, List<PaymentMethod>> {
    val freedom = paymentMethods.firstOrNull { it.type == PaymentMethod.Type.Freedom }
    val methods = paymentMethods.filterNot { it.type == PaymentMethod.Type.Freedom }

    // Freedom goes to the front when flagged as first, otherwise it is inserted at FREEDOM_PAY_POSITION
    val sortedList = when {
        freedom?.isFirst == true -> listOf(freedom) + methods.sortedByDescending { it.isFirst }
        else -> methods.sortedByDescending { it.isFirst }.run {
            // With no other methods, Freedom stands alone; e.g. [A(isFirst), B] plus an unflagged
            // Freedom becomes [A, Freedom, B].
            freedom?.takeIf { isNotEmpty() }?.let { freedom ->
                take(FREEDOM_PAY_POSITION) + freedom + drop(FREEDOM_PAY_POSITION)
            } ?: freedom?.let(::listOf) ?: this
        }
    }

    val first2methods = sortedList.take(2)
    val otherMethods = sortedList.drop(2)

    return Pair(first2methods, otherMethods)
}
