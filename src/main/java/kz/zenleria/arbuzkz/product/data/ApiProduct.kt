/*
 * Models a product as it arrives in JSON and turns it into the app's domain Product. Moshi builds
 * instances through a generated adapter, and every instance writes itself into localProductCache
 * while it is being constructed, so parsing a response also fills the cache. descriptionData
 * chooses which text to show as the description, and map() passes the whole object to
 * ProductMapper.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass
import kotlinx.coroutines.runBlocking
import kz.melvono.core.data.api.ApiListData
import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree
import kz.zenleria.arbuzkz.home.data.entity.ApiBadge
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.product.mappers.ProductBonusMapper
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductLabelMapper
import kz.zenleria.arbuzkz.product.repository.localProductCache
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import kz.zenleria.arbuzkz.reviews.data.model.ApiRating
import unnamed.Mapping

/**
 * Moshi uses the Kotlin default value when a key is missing from the JSON; a non-null property
 * with no default must be present in the JSON or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class ApiProduct(
    val id: String,
    val catalogId: String,
    val uri: String,
    val catalogName: String?,
    val lang: String?,
    val name: String,
    val producerCountry: String?,
    val description: String,
    val compound: String,
    val image: String?,
    val images: List<ApiProductImage>? = null,
    val measure: String,
    val isAvailable: Boolean = true,
    val isWeighted: Boolean,
    val quantityMinStep: Double,
    val weight: String?,
    val weightAvg: Double,
    val weightMax: Double,
    val weightMin: Double,
    val pieceWeightMax: Double? = null,
    val pieceWeightMin: Double? = null,
    val priceActual: Double,
    val pricePrevious: Double,
    val priceSpecial: Double?,
    val contents: ApiContents,
    val benefits: ApiBonus?,
    val isRecommended: Boolean?,
    val articleIndex: String?,
    val articleGroup: String?,
    val meta: ApiProductMeta?,
    val isNew: Boolean = false,
    val banners: List<ApiProductBanner>? = null,
    val groupId: Int?,
    val catalogs: ApiListData<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>?,
    val notify: String?,
    val sellerLabel: String?,
    val isPromotional: Boolean,
    val isLocal: Boolean? = null,
    val htmlDescription: String? = null,
    val ingredients: String? = null,
    val nutrition: ApiNutrition? = null,
    val topInformationBadge: String? = null,
    val sellByPiece: Boolean? = null,
    val cashback: String? = null,
    val recommendationType: String? = null,
    val characteristics: List<ApiProductCharacteristic>? = null,
    val storageConditions: String? = null,
    val discountAmount: Double? = null,
    val badges: List<ApiBadge>? = null,
    val rating: ApiRating? = null,
    val pharmProperties: ApiPharmProperties? = null,
    val titleIcon: String? = null
) {
    // Holds a list of titled text blocks; descriptionData reads only the content of the first
    // block.
    @JsonClass(generateAdapter = true)
    data class ApiContents(
        val data: List<ApiContentsData>
    ) {
        @JsonClass(generateAdapter = true)
        data class ApiContentsData(
            val title: String,
            val content: String
        )
    }

    // The put is done before the constructor returns, so products are cached in the order they
    // are built and a later one replaces an earlier one of the same id. Copies made with copy()
    // also run this block and are cached again.
    init {
        // Every created product is stored in the local product cache.
        runBlocking {
            // runBlocking holds the constructing thread, including a Moshi parse, until putProduct
            // returns. All constructor properties are already set when this runs.
            localProductCache.putProduct(this@ApiProduct)
        }
    }

    // Declared as a member extension, so it can only be called inside ApiProduct; returns null
    // when data is empty.
    fun ApiContents.firstItem(): String? {
        return data.firstOrNull()?.content
    }

    // Example: with description "" and a first content of "Fresh", the result is "Fresh". If
    // contents has no items, the empty description is returned.
    val descriptionData: String
        get() = if (description.isNotEmpty()) description else contents.firstItem() ?: description

    @Mapping
    fun map(): Product {
        // Builds a new ProductMapper and new sub-mappers on every call, so nothing is shared
        // between calls.
        return ProductMapper(
            bonusMapper = ProductBonusMapper(),
            shelfProductLabelMapper = ShelfProductLabelMapper(),
            ratingMapper = ProductRatingMapper(),
            pharmPropertyMapper = PharmPropertyMapper()
        ).toProduct(this)
    }
}
