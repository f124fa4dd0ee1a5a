package kz.zenleria.arbuzkz.catalog.presentation.products

import unnamed.ComposableLambda

/**
 * Cached composable lambdas used by the category products screen.
 */
object CategoryProductsScreenSingletons {
    /** Cached lambda for [CatalogNameItemContent]. */
    @JvmField
    val lambda_1 = ComposableLambda(CatalogNameItemContent, -384708931, false)
    /** Cached lambda for [LoadingLargeCardItemContent]. */
    @JvmField
    val lambda_2 = ComposableLambda(LoadingLargeCardItemContent, 7547387, false)
    /** Cached lambda for [SpacerItemContent]. */
    @JvmField
    val lambda_3 = ComposableLambda(SpacerItemContent, -2140698310, false)
    /** Cached lambda for [SubCategoryChipsLoadingItemContent]. */
    @JvmField
    val lambda_4 = ComposableLambda(SubCategoryChipsLoadingItemContent, -744005981, false)
    /** Cached lambda for [LoadingLargeCardColumnItemContent]. */
    @JvmField
    val lambda_5 = ComposableLambda(LoadingLargeCardColumnItemContent, -2024244214, false)
    /** Cached lambda for [CategoryProductsScreenPreviewContent]. */
    @JvmField
    val lambda_6 = ComposableLambda(CategoryProductsScreenPreviewContent, -2041467849, false)
}
