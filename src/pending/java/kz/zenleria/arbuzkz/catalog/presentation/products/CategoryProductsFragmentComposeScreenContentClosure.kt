/*
 * Forwards each screen event to the receiver's dispatch, which fails with ClassCastException
 * unless the receiver is a CategoryProductsViewModel.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

internal class CategoryProductsFragmentComposeScreenContentClosure(
    private val receiver: Any
) : (CategoryProductsEvent) -> Unit {

    override fun invoke(p: CategoryProductsEvent) {
        (receiver as CategoryProductsViewModel).dispatch(
            p,
        )
    }
}
