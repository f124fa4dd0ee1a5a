/*
 * Replaces the fragment's back-press handler to match the current content state.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Переключает слушатель кнопки «назад» в зависимости от состояния экрана. */
internal class CatalogFragmentFragmentContentClosure1x15(
    private val fragment: CatalogFragment,
    private val contentState: State<CatalogFragment.ContentState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onBackPressedListener = when (contentState.value) {
            // From products or suggestions, back goes to the catalog view model. From the catalog,
            // the router exits. The expression must cover every state, so a handler is always
            // assigned.
            CatalogFragment.ContentState.Products, CatalogFragment.ContentState.Suggestions -> {
                { fragment.catalogViewModel.onBackPressed() }
            }

            is CatalogFragment.ContentState.Catalog -> {
                { fragment.router.exit() }
            }
        }
    }
}
