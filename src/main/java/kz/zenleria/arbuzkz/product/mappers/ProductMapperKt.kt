package kz.zenleria.arbuzkz.product.mappers

import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.product.data.ApiProductImage
import kz.zenleria.arbuzkz.product.entity.ProductVisualContent

// Videos are kept only when the remote config enables them for the product card.
internal fun List<ApiProductImage>?.mapImages(): List<ProductVisualContent>? =
    this?.map { it.map() }?.filter { if (it is ProductVisualContent.ProductVideo) RemoteConfig.getBoolean(RemoteConfig.Key.VideoInProductCardAvailable) else true }
