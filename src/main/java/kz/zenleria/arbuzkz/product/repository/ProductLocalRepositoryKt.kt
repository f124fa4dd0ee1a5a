/*
 * Exposes one shared ProductLocalCache instance through the ProductLocalRepository interface.
 */
@file:JvmName("ProductLocalRepositoryKt")

package kz.zenleria.arbuzkz.product.repository

val localProductCache: ProductLocalRepository = ProductLocalCache()
