/*
 * Converts between JSON objects and ApiCatalogTree.RootCategory, including its nested catalogs
 * wrapped in ApiData. Field values are delegated to string, long and ApiData-list adapters
 * obtained from Moshi. While reading, the adapter clears one mask bit for each of parentId,
 * subtitle, sort and catalogs that appears. If all four appeared, it calls the primary
 * constructor; otherwise it calls the cached defaults constructor with the mask, so absent fields
 * take their declared defaults. Writing emits all seven keys in a fixed order.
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

/** ADAPTER: JSON  <-->  Kotlin */
class ApiCatalogTree_RootCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCatalogTree.RootCategory>() {

    /**
     * The defaults constructor is cached after its first reflective lookup; volatile makes a
     * stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ApiCatalogTree.RootCategory>? = null

    /**
     * The indexes returned by selectName follow this order (0 for id through 6 for catalogs), and
     * the mask bits reuse the same positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "parentId",
            "name",
            "subtitle",
            "sort",
            "iconPng",
            "catalogs",
        )

    /**
     * One adapter serves both id and name, and the next one serves parentId, subtitle and iconPng;
     * the label passed in is only the first field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "parentId")
    /**
     * The boxed Long type is used so that a JSON null can be read as a null sort instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "sort")

    /**
     * Builds the type ApiData<List<SecondLevelCategory>>, so nested categories are decoded by
     * their own adapter resolved through Moshi.
     */
    private val nullableApiDataOfListOfSecondLevelCategoryAdapter:
            JsonAdapter<ApiData<List<ApiCatalogTree.RootCategory.SecondLevelCategory>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ApiData::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    ApiCatalogTree.RootCategory.SecondLevelCategory::class.java
                )
            ),
            emptySet(),
            "catalogs"
        )

    override fun toJson(writer: JsonWriter, value: ApiCatalogTree.RootCategory?) {
        // Null is refused here; nullSafe() is needed to write a null RootCategory.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value.parentId)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("sort")
        nullableLongAdapter.toJson(writer, value.sort)

        writer.name("iconPng")
        nullableStringAdapter.toJson(writer, value.iconPng)

        writer.name("catalogs")
        nullableApiDataOfListOfSecondLevelCategoryAdapter.toJson(writer, value.catalogs)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ApiCatalogTree.RootCategory {
        var id: String? = null
        var parentId: String? = null
        var name: String? = null
        var subtitle: String? = null
        var sort: Long? = null
        var iconPng: String? = null
        var catalogs: ApiData<List<ApiCatalogTree.RootCategory.SecondLevelCategory>>? = null
        // A bit is cleared for each present field that has a default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is required: a JSON null fails here, and an absent key fails after endObject
                // through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id","id",reader)
                1 -> {
                    parentId = nullableStringAdapter.fromJson(reader) // id-парент или null
                    // Bit 1 matches parentId's position among the seven constructor parameters.
                    mask = mask and (1 shl 1).inv()
                }
                // name follows the same rule as id, with no mask bit.
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name","name",reader)
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 for subtitle, matching its option index and parameter position.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    sort = nullableLongAdapter.fromJson(reader)
                    // Clears bit 4, so a present sort, even a null one, overrides its default.
                    mask = mask and (1 shl 4).inv()
                }
                // iconPng has no mask bit, so when the key is absent, null is passed for it on
                // both construction paths.
                5 -> iconPng = nullableStringAdapter.fromJson(reader)
                6 -> {
                    catalogs = nullableApiDataOfListOfSecondLevelCategoryAdapter.fromJson(reader)
                    // Clears bit 6 for catalogs.
                    mask = mask and (1 shl 6).inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Unknown keys were already skipped in the loop, so only the seven listed keys can have
        // affected the locals.
        reader.endObject()

        // All of parentId, subtitle, sort and catalogs were present
        if (mask == 0xffffffa5.toInt()) {
            // 0xffffffa5 is -1 with the bits 0x5a (1, 3, 4 and 6) cleared. If, for example, sort
            // is absent, the mask becomes 0xffffffb5, so this branch is skipped.
            return ApiCatalogTree.RootCategory(
                id = id ?: throw Util.missingProperty("id","id",reader),
                parentId = parentId,
                name = name ?: throw Util.missingProperty("name","name",reader),
                subtitle = subtitle,
                sort = sort,
                iconPng = iconPng,
                catalogs = catalogs,
            )
        }

        // Some defaulted fields are absent: use the synthetic constructor that fills in defaults
        val constructor = constructorRef
            ?: ApiCatalogTree.RootCategory::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                ApiData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // In the sort-absent example, bit 4 is still set, so the defaults constructor ignores the
        // null passed for sort and uses its default, while the other arguments are taken as given.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id","id",reader),
            parentId,
            name ?: throw Util.missingProperty("name","name",reader),
            subtitle,
            sort,
            iconPng,
            catalogs,
            mask,
            null
        )
    }

    /**
     * The capacity of 49 equals 21 for the prefix, 27 for "ApiCatalogTree.RootCategory" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("ApiCatalogTree.RootCategory")
        append(')')
    }
}
