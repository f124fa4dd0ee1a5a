/*
 * Converts between JSON objects with "data" and "provider" keys and ApiCatalogTree. The
 * root-category list and the provider string are handed to adapters obtained from the Moshi
 * instance. Reading collects each field into a local and records in a bit mask whether provider
 * was seen. The object is then built through its primary constructor when provider was present, or
 * through Kotlin's defaults constructor when it was not. Writing always emits both keys, in a
 * fixed order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/** ADAPTER: JSON  <-->  Kotlin */
class ApiCatalogTreeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCatalogTree>() {

    /**
     * The constructor is looked up by reflection on first need and then cached. It is volatile so
     * a reference stored by one thread is visible to others; threads racing on the lookup only
     * repeat the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ApiCatalogTree>? = null

    /**
     * selectName returns the index of the matched key in this list, or -1 for any other key, so
     * the order here must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "provider",
        )

    private val listOfRootCategoryAdapter: JsonAdapter<List<ApiCatalogTree.RootCategory>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiCatalogTree.RootCategory::class.java),
            emptySet(),
            "data"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "provider")

    override fun toJson(writer: JsonWriter, value: ApiCatalogTree?) {
        // Null values are rejected rather than written; a caller that wants JSON null must wrap
        // this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfRootCategoryAdapter.toJson(writer, value.data)

        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ApiCatalogTree {
        var data: List<ApiCatalogTree.RootCategory>? = null
        var provider: String? = null
        // A bit is cleared for each present field that has a default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // data has no mask bit. A JSON null throws here, and a missing key throws
                // missingProperty once the object is closed.
                0 -> data = listOfRootCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_","data",reader)
                1 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, provider's parameter position, so the read value is kept, even
                    // when it is null, instead of the default.
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Only bit 1 is ever cleared, so this holds exactly when provider was present: -1 with bit
        // 1 cleared is -3.
        if (mask == (1 shl 1).inv()) {
            return ApiCatalogTree(
                data = data ?: throw Util.missingProperty("data_","data",reader),
                provider = provider,
            )
        }

        // Some defaulted fields are absent: use the synthetic constructor that fills in defaults
        val constructor = constructorRef
            ?: ApiCatalogTree::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Bit 1, still set in mask, tells the defaults constructor to substitute provider's
        // default value; the trailing null fills the marker parameter.
        return constructor.newInstance(
            data ?: throw Util.missingProperty("data_","data",reader),
            provider,
            mask,
            null
        )
    }

    /**
     * The capacity of 36 is the exact length of the result: 21 for the prefix, 14 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ApiCatalogTree")
        append(')')
    }
}
