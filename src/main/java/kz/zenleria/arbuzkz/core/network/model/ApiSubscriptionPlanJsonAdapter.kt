/*
 * Reads and writes ApiSubscriptionPlan as a JSON object through Moshi. The constructor asks Moshi
 * once for one delegate adapter per field type. fromJson walks the object's names against a fixed
 * Options table and keeps each value in a nullable local; only after the closing brace does it
 * check that every required field arrived, and then it builds the plan. toJson hands all ten
 * fields to their delegates in table order, including promoted and subscription when they are
 * null. Names not in the table are skipped, so extra fields in the input do not break parsing.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiSubscriptionPlanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSubscriptionPlan>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson, and
     * -1 means the name is not listed. Reordering or inserting names therefore requires
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "subtitle", "duration", "price", "pricePerMonth", "promoted",
            "pricePeriod", "badges", "subscription")

    private val stringAdapter: JsonAdapter<String>

    private val intAdapter: JsonAdapter<Int>

    private val floatAdapter: JsonAdapter<Float>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    private val listOfStringAdapter: JsonAdapter<List<String>>

    private val nullableApiSubscriptionAdapter: JsonAdapter<ApiSubscriptionPlan.ApiSubscription?>

    init {
        // No qualifier annotations are passed, so Moshi supplies its default adapter for each
        // type; the trailing string only labels lookup errors.
        val annotations = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, annotations, "id")
        intAdapter = moshi.adapter(Int::class.java, annotations, "duration")
        floatAdapter = moshi.adapter(Float::class.java, annotations, "price")
        // javaObjectType asks for the boxed Boolean adapter, so a JSON null for promoted is read
        // as null instead of failing.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, annotations, "promoted")
        // List<String> is passed as an explicit parameterized type because the element type is
        // erased at runtime.
        listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            annotations,
            "badges")
        // A null returned here is accepted because subscription is the one optional object field.
        nullableApiSubscriptionAdapter = moshi.adapter(ApiSubscriptionPlan.ApiSubscription::class.java,
            annotations,
            "subscription")
    }

    /**
     * Each local starts as null so that "never seen" can be told apart after the loop. A duplicate
     * name simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ApiSubscriptionPlan {
        var id: String? = null
        var name: String? = null
        var subtitle: String? = null
        var duration: Int? = null
        var price: Float? = null
        var pricePerMonth: Float? = null
        var promoted: Boolean? = null
        var pricePeriod1: Float? = null
        var badges: List<String>? = null
        var subscription: ApiSubscriptionPlan.ApiSubscription? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the unknown name and its whole value, nested or not, so the
                    // loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here with unexpectedNull.
                    // This is different from the missingProperty error thrown after the loop when
                    // the key never appears.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }
                3 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                4 -> {
                    price = floatAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                5 -> {
                    pricePerMonth = floatAdapter.fromJson(reader)
                    if (pricePerMonth == null) {
                        throw Util.unexpectedNull("pricePerMonth", "pricePerMonth", reader)
                    }
                }
                // promoted is optional: a JSON null and an absent key both leave it null, and
                // map() later turns that into false.
                6 -> promoted = nullableBooleanAdapter.fromJson(reader)
                7 -> {
                    pricePeriod1 = floatAdapter.fromJson(reader)
                    if (pricePeriod1 == null) {
                        throw Util.unexpectedNull("pricePeriod", "pricePeriod", reader)
                    }
                }
                8 -> {
                    badges = listOfStringAdapter.fromJson(reader)
                    if (badges == null) {
                        throw Util.unexpectedNull("badges", "badges", reader)
                    }
                }
                // No null check follows, so a missing or null subscription object leaves this
                // field null.
                9 -> subscription = nullableApiSubscriptionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required-field checks run in this fixed order and the first failure wins. For
        // example, an object lacking both price and badges fails on price.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (subtitle == null) {
            throw Util.missingProperty("subtitle", "subtitle", reader)
        }
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (pricePerMonth == null) {
            throw Util.missingProperty("pricePerMonth", "pricePerMonth", reader)
        }
        if (pricePeriod1 == null) {
            throw Util.missingProperty("pricePeriod", "pricePeriod", reader)
        }
        if (badges == null) {
            throw Util.missingProperty("badges", "badges", reader)
        }
        // promoted and subscription may still be null at this point; every other argument has been
        // proven non-null.
        return ApiSubscriptionPlan(
            id,
            name,
            subtitle,
            duration,
            price,
            pricePerMonth,
            promoted,
            pricePeriod1,
            badges,
            subscription
        )
    }

    /**
     * Names are written in the same order as the options table. A null plan is rejected, so
     * callers that need to write null must use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ApiSubscriptionPlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("pricePerMonth")
        floatAdapter.toJson(writer, value_.pricePerMonth)
        writer.name("promoted")
        // A null promoted goes to the Boolean adapter as a JSON null; whether the name stays in
        // the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.promoted)
        writer.name("pricePeriod")
        floatAdapter.toJson(writer, value_.pricePeriod)
        writer.name("badges")
        listOfStringAdapter.toJson(writer, value_.badges)
        writer.name("subscription")
        nullableApiSubscriptionAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, naming the type it handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiSubscriptionPlan)"
    }
}
