/*
 * Reads and writes PaymentType as a JSON object with one string field. fromJson walks the object's
 * keys, keeps paymentType, skips the others and records in a bit mask whether that field was seen.
 * The mask decides whether the plain constructor or the default-filling constructor builds the
 * result, and toJson writes the field back.
 */
package kz.zenleria.arbuzkz.order.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentType>() {

    private val options: JsonReader.Options = JsonReader.Options.of("paymentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentType"
    )

    @Volatile
    private var constructorRef: Constructor<PaymentType>? = null

    override fun toString() = "GeneratedJsonAdapter(PaymentType)"

    override fun fromJson(reader: JsonReader): PaymentType {
        reader.beginObject()
        // All bits set means every parameter still needs its default; bit 0 belongs to
        // paymentType.
        var flags = -1
        var paymentType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    paymentType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentType",
                            "paymentType",
                            reader
                        )
                    flags = flags and 0b1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (flags == 0b1.inv()) {
            PaymentType(paymentType as String)
        } else {
            // A missing property falls back to the constructor's default value
            val localConstructor = this.constructorRef
                ?: PaymentType::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // With flags still -1, as for {}, bit 0 tells the synthetic constructor to ignore the
            // passed null and use the default string.
            localConstructor.newInstance(paymentType, flags, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentType")
        stringAdapter.toJson(writer, value_.paymentType)
        writer.endObject()
    }
}
