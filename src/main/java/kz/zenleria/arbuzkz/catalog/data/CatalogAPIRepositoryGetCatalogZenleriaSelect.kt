package kz.zenleria.arbuzkz.catalog.data

/**
 * Same call as initializeCatalogZenleriaSelect; both only forward to getZenleriaSelectInternal.
 */
internal suspend fun CatalogAPIRepository.getCatalogZenleriaSelect() = getZenleriaSelectInternal()
