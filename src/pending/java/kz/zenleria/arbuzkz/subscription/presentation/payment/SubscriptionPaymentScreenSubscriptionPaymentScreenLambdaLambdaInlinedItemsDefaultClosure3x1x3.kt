package kz.zenleria.arbuzkz.subscription.presentation.payment

// Maps a list position to the content type of the item there
internal class SubscriptionPaymentScreenSubscriptionPaymentScreenLambdaLambdaInlinedItemsDefaultClosure3x1x3(
    private val contentType: Function1<SubscriptionPaymentMethod, Any?>,
    private val items: List<SubscriptionPaymentMethod>
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items; the type is computed from
     * the item at that position.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
