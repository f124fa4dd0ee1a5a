/*
 * Describes a three-level catalog tree as Moshi-parsed JSON classes and turns it into domain
 * objects. ApiCatalogTree.map converts each root through the imported toRootCategory mapper. Each
 * level's toCategory builds a Category whose parent chain comes from the nested parent wrapper,
 * and the chain ends at the root level with no parent.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonClass
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.catalog.data.toRootCategory
import kz.zenleria.arbuzkz.catalog.domain.entity.CatalogTree
import kz.zenleria.arbuzkz.product.entity.Category

@JsonClass(generateAdapter = true)
data class ApiCatalogTree(
    val data: List<RootCategory>,
    val provider: String? = null
) {

    /**
     * A missing provider becomes an empty string, so CatalogTree gets a non-null value; the roots
     * keep their order in data.
     */
    fun map(): CatalogTree {
        return CatalogTree(
            provider.orEmpty(),
            data.map(RootCategory::toRootCategory)
        )
    }

    @JsonClass(generateAdapter = true)
    data class ZenleriaSelectRootCategory(
        val id: String,
        val parentId: String? = null,
        val name: String? = null,
        val subTitle: String? = null,
        val iconRectPng: String? = null
    ) {

        /**
         * Adapts this shape to RootCategory: a null name becomes empty, iconRectPng fills iconPng,
         * and sort and catalogs stay null.
         */
        fun toRootCategory(): RootCategory {
            return RootCategory(
                id = id,
                parentId = parentId,
                name = name.orEmpty(),
                subtitle = subTitle,
                iconPng = iconRectPng
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class RootCategory(
        val id: String,
        val parentId: String? = null,
        val name: String,
        val subtitle: String? = null,
        val sort: Long? = null,
        val iconPng: String?,
        val catalogs: ApiData<List<SecondLevelCategory>>? = null
    ) {

        /**
         * Root categories end the parent chain, so their parent is always null.
         */
        fun toCategory(): Category {
            return Category(
                id,
                name,
                null
            )
        }

        @JsonClass(generateAdapter = true)
        data class SecondLevelCategory(
            val id: String,
            val parentId: String? = "",
            val name: String,
            val sort: Long?,
            val iconPng: String?,
            val iconRectPng: String?,
            val catalogs: ApiData<List<ThirdLevelCatalog>>?,
            val parent: ApiData<RootCategory>?
        ) {

            /**
             * The parent is set only when both parent and its data are present; otherwise this
             * category has no parent, like a root.
             */
            fun toCategory(): Category {
                return Category(
                    id,
                    name,
                    parent?.data?.toCategory()
                )
            }

            @JsonClass(generateAdapter = true)
            data class ThirdLevelCatalog(
                val id: String,
                val parentId: String? = "",
                val name: String,
                val sort: Long? = null,
                val catalogCount: Int = 0,
                val parent: ApiData<SecondLevelCategory>? = null
            ) {

                /**
                 * Builds up to three levels: a third-level item whose second-level parent has a
                 * root parent yields item, then second, then root, then null.
                 */
                fun toCategory(): Category {
                    return Category(
                        id,
                        name,
                        parent?.data?.toCategory()
                    )
                }
            }
        }
    }
}
