/*
 * Converts ApiCardPaymentRequest to and from a JSON object with keys orderId, cryptogram, saveCard
 * and promocode. fromJson reads keys in any order into local value/flag pairs. It rejects null for
 * the three non-null fields, and after the object closes it throws if any of them never appeared.
 * Only promocode has a default, so a bit mask records whether it was read, and the mask decides
 * between calling the constructor directly and calling the Kotlin defaults constructor, which is
 * found by reflection and cached in constructorRef.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiCardPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCardPaymentRequest>() {
    /**
     * Each key's index is its branch number in fromJson's when, so reordering this list means
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderId",
        "cryptogram",
        "saveCard",
        "promocode"
    )

    /**
     * Used for both orderId and cryptogram.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "saveCard"
    )

    /**
     * Kept apart from stringAdapter because promocode may be JSON null; its value is stored
     * without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "promocode"
    )

    @Volatile
    private var constructorRef: Constructor<ApiCardPaymentRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiCardPaymentRequest)"

    override fun fromJson(reader: JsonReader): ApiCardPaymentRequest {
        reader.beginObject()

        var orderIdValue: String? = null
        var orderIdSet = false

        var cryptogramValue: String? = null
        var cryptogramSet = false

        var saveCardValue: Boolean? = null
        var saveCardSet = false

        var promocodeValue: String? = null
        var promocodeSet = false

        // A set bit i tells the defaults constructor to use the default for parameter i; only bit
        // 3 (value 8, promocode) is ever cleared, so -1 means promocode was absent and -9 means it
        // was read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("orderId", "orderId", reader)
                    }
                    orderIdValue = value
                    orderIdSet = true
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("cryptogram", "cryptogram", reader)
                    }
                    cryptogramValue = value
                    cryptogramSet = true
                }

                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("saveCard", "saveCard", reader)
                    }
                    saveCardValue = value
                    saveCardSet = true
                }

                3 -> {
                    promocodeValue = nullableStringAdapter.fromJson(reader)
                    promocodeSet = true
                    // Clears bit 3: -1 and -9 gives -9, so the supplied promocode is used, even an
                    // explicit null.
                    mask = mask and -9
                }

                -1 -> {
                    // Unknown key: drop both the name and its value so the reader is positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All parameters present: the primary constructor can be used directly
        if (mask == -9) {
            // A required key can still be absent, because the loop only rejected explicit nulls.
            if (!orderIdSet) {
                throw Util.missingProperty("orderId", "orderId", reader)
            }
            if (!cryptogramSet) {
                throw Util.missingProperty("cryptogram", "cryptogram", reader)
            }
            if (!saveCardSet) {
                throw Util.missingProperty("saveCard", "saveCard", reader)
            }

            return ApiCardPaymentRequest(
                orderId = orderIdValue!!,
                cryptogram = cryptogramValue!!,
                saveCard = saveCardValue!!,
                promocode = promocodeValue
            )
        }

        // Reached only when promocode was absent; the parameters are the four properties plus the
        // int mask and the marker that Kotlin appends to a defaults constructor.
        val localConstructor = constructorRef
            ?: ApiCardPaymentRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: {"orderId":"a","cryptogram":"b","saveCard":true} leaves mask at -1, so null is
        // passed for promocode with bit 3 set and the constructor applies the declared default.
        return localConstructor.newInstance(
            if (orderIdSet) orderIdValue else throw Util.missingProperty("orderId", "orderId", reader),
            if (cryptogramSet) cryptogramValue else throw Util.missingProperty("cryptogram", "cryptogram", reader),
            if (saveCardSet) saveCardValue else throw Util.missingProperty("saveCard", "saveCard", reader),
            if (promocodeSet) promocodeValue else null,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCardPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All four keys are written in declaration order; a null promocode goes out as a JSON null
        // value, which the writer may drop, depending on its serializeNulls setting.
        writer.beginObject()

        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)

        writer.name("cryptogram")
        stringAdapter.toJson(writer, value_.cryptogram)

        writer.name("saveCard")
        booleanAdapter.toJson(writer, value_.saveCard)

        writer.name("promocode")
        nullableStringAdapter.toJson(writer, value_.promocode)

        writer.endObject()
    }
}
