package kz.zenleria.arbuzkz.subscription.presentation.payment

// Maps a list position to the key of the item there
internal class SubscriptionPaymentScreenSubscriptionPaymentScreenLambdaLambdaInlinedItemsDefaultClosure3x1x2(
    private val key: Function1<SubscriptionPaymentMethod, Any>,
    private val items: List<SubscriptionPaymentMethod>
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items; the key is computed from
     * the item at that position.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
