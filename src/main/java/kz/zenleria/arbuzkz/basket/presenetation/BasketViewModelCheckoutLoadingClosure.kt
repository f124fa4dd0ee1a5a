/*
 * Reports checkout as loading while permissions load or while any non-null checkout flow state is
 * set.
 */
package kz.zenleria.arbuzkz.basket.presenetation

class BasketViewModelCheckoutLoadingClosure : suspend (Boolean, String?) -> Boolean {

    override suspend fun invoke(isPermissionLoading: Boolean, openCheckoutFlowState: String?): Boolean =
        isPermissionLoading || openCheckoutFlowState != null
}
