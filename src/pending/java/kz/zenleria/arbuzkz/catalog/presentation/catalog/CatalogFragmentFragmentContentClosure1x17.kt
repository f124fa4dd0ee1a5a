package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kotlinx.coroutines.CoroutineScope
import unnamed.TextProvider

/** Перезагружает каталог, когда провайдер текстов обновился. */
internal class CatalogFragmentFragmentContentClosure1x17(
    private val textProvider: TextProvider,
    private val fragment: CatalogFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The catalog is reloaded only when the texts have changed, passing true to loadCatalog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (textProvider.isUpdated) {
            fragment.catalogViewModel.loadCatalog(true)
        }
    }
}
