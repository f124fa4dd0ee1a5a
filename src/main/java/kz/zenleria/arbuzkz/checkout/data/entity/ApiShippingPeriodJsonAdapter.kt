/*
 * Converts ApiShippingPeriod to and from JSON using Moshi. The field adapters and name options are
 * built once per adapter, and the reflective constructor is stored in constructorRef the first
 * time it is needed. fromJson reads known keys into locals and throws when a required field is
 * null or missing. It then builds the object directly when isExpress was present, and through the
 * defaults constructor when it was not. toJson writes all eight fields in a fixed order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiShippingPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<ApiShippingPeriod>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering this list
     * means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "time", "price", "active", "sub", "type", "isExpress")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Double, so price can be read and written as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sub")

    @Volatile
    private var constructorRef: Constructor<ApiShippingPeriod>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ApiShippingPeriod)") }

    override fun fromJson(reader: JsonReader): ApiShippingPeriod {
        // The false here is only a placeholder when the key is absent, because bit 7 of the mask
        // then tells the constructor to use its own default.
        var isExpress: Boolean = false
        reader.beginObject()
        // A set bit in this mask marks a defaulted parameter, and only bit 7 (isExpress) can be
        // cleared: -1 becomes 0xffffff7f once isExpress is read.
        var mask0 = -1
        var active: Boolean? = null
        var id: String? = null
        var name: String? = null
        var time: String? = null
        var price: Double? = null
        var sub: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options, selectName -1, are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required strings reject an explicit JSON null here, while a key that is absent
                // is reported as missingProperty after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                // price, sub and type accept null and stay null when their keys are absent.
                3 -> price = nullableDoubleAdapter.fromJson(reader)
                4 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                5 -> sub = nullableStringAdapter.fromJson(reader)
                6 -> type = nullableStringAdapter.fromJson(reader)
                7 -> {
                    isExpress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpress", "isExpress", reader)
                    // bit 7 marks isExpress as explicitly present
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // This equality means isExpress was read, so every argument is known and the primary
        // constructor can be called.
        if (mask0 == 0xffffff7f.toInt()) {
            return ApiShippingPeriod(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                price,
                active ?: throw Util.missingProperty("active", "active", reader),
                sub,
                type,
                isExpress
            )
        }
        // isExpress absent: use the synthetic defaults constructor
        val localConstructor: Constructor<ApiShippingPeriod> = this.constructorRef
            ?: ApiShippingPeriod::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the parameter order, then the mask and null for the marker slot; for
        // example, mask -1 leaves bit 7 set, so isExpress takes its declared default.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            time ?: throw Util.missingProperty("time", "time", reader),
            price,
            active ?: throw Util.missingProperty("active", "active", reader),
            sub,
            type,
            isExpress,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiShippingPeriod?) {
        if (value_ == null) {
            // Non-null contract: callers that need null output must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("sub")
        nullableStringAdapter.toJson(writer, value_.sub)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("isExpress")
        booleanAdapter.toJson(writer, value_.isExpress)
        writer.endObject()
    }
}
