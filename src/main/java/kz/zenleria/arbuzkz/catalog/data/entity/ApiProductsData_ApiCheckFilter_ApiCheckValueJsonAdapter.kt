/*
 * Converts one check-filter value between JSON and ApiProductsData.ApiCheckFilter.ApiCheckValue
 * using the Moshi library. The constructor looks up one delegate adapter per property type.
 * fromJson walks the object key by key, matches each name against the fixed options list and
 * collects the values in local variables. After the object ends, the required name, count and
 * selected are checked and the value is built. If id was present, the constructor is called
 * directly; otherwise a reflective default-arguments constructor is used, looked up once and kept
 * in constructorRef. toJson writes the four properties back in a fixed order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.internal.Util

class ApiProductsData_ApiCheckFilter_ApiCheckValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsData.ApiCheckFilter.ApiCheckValue>() {

    /**
     * The order of names here fixes the indexes selectName returns: 0 id, 1 name, 2 count, 3
     * selected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "count",
        "selected"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "count"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "selected"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiProductsData.ApiCheckFilter.ApiCheckValue)"

    @Volatile
    private var constructorRef: Constructor<ApiProductsData.ApiCheckFilter.ApiCheckValue>? = null

    override fun fromJson(reader: JsonReader): ApiProductsData.ApiCheckFilter.ApiCheckValue {
        var id: String? = null
        var name: String? = null
        var count: Int? = null
        var selected: Boolean? = null
        // Bit 0 is cleared once "id" is read; a set bit lets the default-args constructor supply it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null id is accepted and still counts as present, because -1 and -2
                // gives -2, which clears only bit 0.
                0 -> id = nullableStringAdapter.fromJson(reader).also {
                    mask0 = mask0 and -2
                }

                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                2 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "count",
                    "count",
                    reader
                )

                3 -> selected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "selected",
                    "selected",
                    reader
                )
            }
        }
        reader.endObject()
        // mask0 is -2 only when id appeared, so all four arguments are known and the plain
        // constructor can be called.
        return if (mask0 == -2) {
            ApiProductsData.ApiCheckFilter.ApiCheckValue(
                id = id,
                name = name ?: throw missingProperty("name", "name", reader),
                count = count ?: throw missingProperty("count", "count", reader),
                selected = selected ?: throw missingProperty("selected", "selected", reader)
            )
        } else {
            // When id is absent, mask0 stays -1 and is passed as the bitmask argument, so the
            // declared default for id applies; the trailing null fills the
            // DefaultConstructorMarker slot.
            val localConstructor = constructorRef ?: ApiProductsData.ApiCheckFilter.ApiCheckValue::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                id,
                name ?: throw missingProperty("name", "name", reader),
                count ?: throw missingProperty("count", "count", reader),
                selected ?: throw missingProperty("selected", "selected", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiCheckFilter.ApiCheckValue?) {
        // Writing a null value needs the adapter wrapped with nullSafe(); this method only handles
        // a present value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
