/*
 * Converts between JSON objects and ApiCatalogTree.RootCategory.SecondLevelCategory, including its
 * ApiData-wrapped third-level catalogs and its ApiData-wrapped parent RootCategory. Because the
 * parent field uses the RootCategory adapter, and that adapter in turn decodes second-level
 * categories, the adapters refer to each other through Moshi. Reading tracks only parentId in the
 * mask. The primary constructor is used when parentId was present; otherwise the cached defaults
 * constructor supplies its default. Writing emits all eight keys in a fixed order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kz.melvono.core.data.api.ApiData

/** ADAPTER 2-го уровня */
class ApiCatalogTree_RootCategory_SecondLevelCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCatalogTree.RootCategory.SecondLevelCategory>() {

    /**
     * The defaults constructor is cached after its first reflective lookup; volatile makes a
     * stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ApiCatalogTree.RootCategory.SecondLevelCategory>? = null

    /**
     * The option index returned by selectName picks the branch in fromJson, so entries here must
     * stay in step with those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "parentId",
            "name",
            "sort",
            "iconPng",
            "iconRectPng",
            "catalogs",
            "parent",
        )

    /**
     * Shared by id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by parentId, iconPng and iconRectPng.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "parentId")
    /**
     * The boxed Long type lets sort be read as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "sort")

    /**
     * Decodes ApiData<List<ThirdLevelCatalog>> through the adapter Moshi resolves for that element
     * type.
     */
    private val nullableApiDataOfListOfThirdLevelCatalogAdapter:
            JsonAdapter<ApiData<List<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ApiData::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog::class.java
                )
            ),
            emptySet(),
            "catalogs"
        )

    /**
     * Decodes the parent as ApiData<RootCategory>, which reuses the RootCategory adapter and so
     * can nest second-level categories again.
     */
    private val nullableApiDataOfRootCategoryAdapter: JsonAdapter<ApiData<ApiCatalogTree.RootCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(ApiData::class.java, ApiCatalogTree.RootCategory::class.java),
            emptySet(),
            "parent"
        )

    override fun toJson(writer: JsonWriter, value: ApiCatalogTree.RootCategory.SecondLevelCategory?) {
        // Null values are refused; callers must wrap this adapter with nullSafe() to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value.parentId)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("sort")
        nullableLongAdapter.toJson(writer, value.sort)

        writer.name("iconPng")
        nullableStringAdapter.toJson(writer, value.iconPng)

        writer.name("iconRectPng")
        nullableStringAdapter.toJson(writer, value.iconRectPng)

        writer.name("catalogs")
        nullableApiDataOfListOfThirdLevelCatalogAdapter.toJson(writer, value.catalogs)

        writer.name("parent")
        // A nested parent is written by the RootCategory adapter, which writes that parent's
        // catalogs through this adapter again.
        nullableApiDataOfRootCategoryAdapter.toJson(writer, value.parent)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ApiCatalogTree.RootCategory.SecondLevelCategory {
        var id: String? = null
        var parentId: String? = null
        var name: String? = null
        var sort: Long? = null
        var iconPng: String? = null
        var iconRectPng: String? = null
        var catalogs: ApiData<List<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>>? = null
        var parent: ApiData<ApiCatalogTree.RootCategory>? = null
        // A bit is cleared for each present field that has a default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and name are required: a JSON null fails immediately, and an absent key fails
                // after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id","id",reader)
                1 -> {
                    parentId = nullableStringAdapter.fromJson(reader) // id-парент или null
                    // Bit 1 is the only tracked bit and corresponds to parentId's parameter
                    // position.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name","name",reader)
                // sort, iconPng, iconRectPng, catalogs and parent clear no bits, so when their
                // keys are absent, null is passed for them on either path.
                3 -> sort = nullableLongAdapter.fromJson(reader)
                4 -> iconPng = nullableStringAdapter.fromJson(reader)
                5 -> iconRectPng = nullableStringAdapter.fromJson(reader)
                6 -> catalogs = nullableApiDataOfListOfThirdLevelCatalogAdapter.fromJson(reader)
                7 -> parent = nullableApiDataOfRootCategoryAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // This matches only when parentId was present (mask -3); otherwise mask stays -1.
        if (mask == (1 shl 1).inv()) {
            return ApiCatalogTree.RootCategory.SecondLevelCategory(
                id = id ?: throw Util.missingProperty("id","id",reader),
                parentId = parentId,
                name = name ?: throw Util.missingProperty("name","name",reader),
                sort = sort,
                iconPng = iconPng,
                iconRectPng = iconRectPng,
                catalogs = catalogs,
                parent = parent,
            )
        }

        // parentId is absent: use the synthetic constructor that fills in its default
        val constructor = constructorRef
            ?: ApiCatalogTree.RootCategory.SecondLevelCategory::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                ApiData::class.java,
                ApiData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With parentId absent, the mask is -1 and bit 1 is set, so the constructor replaces the
        // null passed for parentId with its declared default.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id","id",reader),
            parentId,
            name ?: throw Util.missingProperty("name","name",reader),
            sort,
            iconPng,
            iconRectPng,
            catalogs,
            parent,
            mask,
            null
        )
    }

    /**
     * The capacity of 69 equals 21 for the prefix, 47 for the nested type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(")
        append("ApiCatalogTree.RootCategory.SecondLevelCategory")
        append(')')
    }
}
