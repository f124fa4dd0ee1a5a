package kz.zenleria.arbuzkz.subscription.presentation.payment

// Default content type of a list item: none
internal object SubscriptionPaymentScreenSubscriptionPaymentScreenLambdaLambdaInlinedItemsDefaultClosure3x1x1 : Function1<Any?, Void?> {
    /**
     * Returns null for every item, so all rows share a single content type.
     */
    override fun invoke(item: Any?): Void? {
        return null
    }
}
