package kz.zenleria.arbuzkz.catalog.data

/**
 * Same call as getCatalogZenleriaSelect, under another name.
 */
internal suspend fun CatalogAPIRepository.initializeCatalogZenleriaSelect() = getZenleriaSelectInternal()
