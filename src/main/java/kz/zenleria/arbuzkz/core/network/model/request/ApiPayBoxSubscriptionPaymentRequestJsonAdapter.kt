/*
 * Converts ApiPayBoxSubscriptionPaymentRequest to and from JSON, with three required string fields
 * and an optional promocode. fromJson collects the values, tracks in a bit mask whether promocode
 * appeared, and then picks a constructor. If promocode appeared, it calls the primary constructor
 * directly. Otherwise it calls, through reflection, the defaults constructor that the Kotlin
 * compiler generates, so that promocode takes its declared default.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiPayBoxSubscriptionPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPayBoxSubscriptionPaymentRequest>() {

    /**
     * Caches the reflective defaults constructor after its first lookup. Volatile makes a cached
     * value visible to other threads. Two threads that both see null at the same time may each
     * look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ApiPayBoxSubscriptionPaymentRequest>? = null

    /**
     * The indices 0 to 3 here must match the when branches in fromJson. Any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionId",
        "cardId",
        "cardToken",
        "promocode",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "subscriptionId"
    )

    /**
     * Unlike stringAdapter, this one accepts an explicit JSON null. A "promocode": null entry
     * therefore still counts as present.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "promocode"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiPayBoxSubscriptionPaymentRequest)"

    override fun fromJson(reader: JsonReader): ApiPayBoxSubscriptionPaymentRequest = reader.run {
        beginObject()
        // Each set bit marks a parameter whose default should be used. Starting at -1 sets them
        // all, but only promocode, at bit 3, has a default. The three required fields are instead
        // checked for null before the constructor is called.
        var mask = -1
        var subscriptionId: String? = null
        var cardId: String? = null
        var cardToken: String? = null
        var promocode: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> subscriptionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                1 -> cardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardId", "cardId", reader)
                2 -> cardToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardToken", "cardToken", reader)
                3 -> {
                    promocode = nullableStringAdapter.fromJson(reader)
                    // promocode was present, so its default must not be applied
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> { skipName(); skipValue() }
            }
        }
        endObject()
        // If promocode was read, bit 3 (value 8) is cleared: 0xFFFFFFFF becomes 0xFFFFFFF7, which
        // is -9, so the direct constructor is used. If promocode was never read, the mask stays
        // -1, and the else branch passes it, plus a null marker argument, to the defaults
        // constructor.
        return@run if (mask == -9) {
            ApiPayBoxSubscriptionPaymentRequest(
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
                cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
                cardToken = cardToken ?: throw Util.missingProperty("cardToken", "cardToken", reader),
                promocode = promocode,
            )
        } else {
            (constructorRef ?: ApiPayBoxSubscriptionPaymentRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(
                subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
                cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
                cardToken ?: throw Util.missingProperty("cardToken", "cardToken", reader),
                promocode,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiPayBoxSubscriptionPaymentRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subscriptionId"); stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("cardId"); stringAdapter.toJson(writer, value_.cardId)
        writer.name("cardToken"); stringAdapter.toJson(writer, value_.cardToken)
        // promocode is written even when it is null. Whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("promocode"); nullableStringAdapter.toJson(writer, value_.promocode)
        writer.endObject()
    }
}
