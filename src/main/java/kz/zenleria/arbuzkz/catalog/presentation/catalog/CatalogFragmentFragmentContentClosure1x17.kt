package kz.zenleria.arbuzkz.catalog.presentation.catalog

import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/** Reloads the catalog when the texts' locale has changed. */
internal class CatalogFragmentFragmentContentClosure1x17(
    private val locale: Locale,
    private val fragment: CatalogFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The catalog is reloaded only when the texts have changed (a locale other than the one the
     * catalog was shown in), passing true to loadCatalog.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val isUpdated = fragment.catalogLocale.let { it != null && it != locale }
        fragment.catalogLocale = locale
        if (isUpdated) {
            fragment.catalogViewModel.loadCatalog(true)
        }
    }
}
