package kz.zenleria.arbuzkz.profile.card.presentation

// Default content type for every list item: none.
public object SavedCardsScreenSavedCardsScreenLambdaLambdaLambdaInlinedItemsDefaultClosure8x7x6x1 :
    Function1<Any?, Nothing?> {
    /**
     * Returning null gives every item the same, unset content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
