/*
 * Collects the options for a product fetch through a fluent Builder whose setters each return the
 * builder itself. build() then passes the builder to the ProductFetchParams constructor, which
 * reads every field once. Unset options keep their defaults: zero for count, page and batch size,
 * and null for the rest.
 */
package kz.zenleria.arbuzkz.product.entity

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.search.presentation.QueryValue

/**
 * Built only from a Builder, so reassigning builder fields after build() does not change an
 * instance already created.
 */
class ProductFetchParams(builder: Builder) {
    val productsCount: Int = builder.productsCount
    val categoryId: String? = builder.categoryId
    val collectionId: String? = builder.collectionId
    val searchQuery: QueryValue? = builder.searchQuery
    val page: Int = builder.page
    val batchSize: Int = builder.batchSize
    /**
     * Unlike the vals above, these five fields stay mutable, so callers can change them on an
     * already built instance.
     */
    var productIds: List<String>? = builder.productIds
    var slugName: String? = builder.slugName
    var slugValue: Int? = builder.slugValue
    var filters: List<Filter>? = builder.filters
    /**
     * Taken from the builder's type field, which setCategoryType sets.
     */
    var categoryType: CategoryType? = builder.type


    class Builder {
        internal var productsCount: Int = 0
        internal var categoryId: String? = null
        internal var page: Int = 0
        internal var collectionId: String? = null
        internal var productIds: List<String>? = null
        internal var slugName: String? = null
        internal var slugValue: Int? = null
        internal var searchQuery: QueryValue? = null
        internal var filters: List<Filter>? = null
        internal var batchSize: Int = 0
        internal var type: CategoryType? = null


        fun setCategoryType(type: CategoryType) = apply { this.type = type }
        /**
         * Called with no argument, this resets the count to 0.
         */
        fun setProductsCount(count: Int = 0) = apply { this.productsCount = count }
        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        fun setPage(page: Int) = apply { this.page = page }
        fun setCollectionId(collectionId: String?) = apply { this.collectionId = collectionId }

        /**
         * Unlike most setters here, this takes a non-null list, so it can't clear the ids back to
         * null.
         */
        fun setProductIds(ids: List<String>) = apply { this.productIds = ids }

        fun setSlugName(slugName: String?) = apply { this.slugName = slugName }

        fun setSlugValue(slugValue: Int?) = apply { this.slugValue = slugValue }

        fun setSearchQuery(query: QueryValue?) = apply { this.searchQuery = query }

        fun setFilters(filters: List<Filter>?) = apply { this.filters = filters }

        fun setBatchSize(batchSize: Int) = apply { this.batchSize = batchSize }

        fun build(): ProductFetchParams = ProductFetchParams(this)
    }
}
