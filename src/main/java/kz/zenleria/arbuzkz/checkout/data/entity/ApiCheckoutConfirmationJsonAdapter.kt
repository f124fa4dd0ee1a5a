/*
 * Converts checkout-confirmation JSON objects to ApiCheckoutConfirmation and back. The constructor
 * asks Moshi once for a delegate adapter per property and keeps it in a field. fromJson matches
 * each key against options, stores the delegate's result in a nullable local, then builds the
 * object once the whole JSON object has been read. toJson writes all seven keys in a fixed order
 * through the same delegates. Only selfDeliveryPoints may be absent or null; the other six
 * properties are required.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.checkout.data.entity.ApiCheckoutConfirmation.ApiSelfDeliveryPoint
import kz.zenleria.arbuzkz.common.data.ApiCity

class ApiCheckoutConfirmationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCheckoutConfirmation>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers 0 to 6 in fromJson. Reordering it without renumbering would send values to
     * the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order",
        "cart",
        "cities",
        "paymentTypes",
        "deliveryDates",
        "selfDeliveryPoints",
        "user",
    )

    /**
     * The parameterized type lets Moshi resolve an adapter for ApiData<ApiCheckoutOrder> with its
     * generic argument, rather than for raw ApiData.
     */
    private val apiDataOfApiCheckoutOrderAdapter: JsonAdapter<ApiData<ApiCheckoutOrder>> =
            moshi.adapter(newParameterizedType(ApiData::class.java,
            ApiCheckoutOrder::class.java), emptySet(), "order")

    private val apiDataOfApiCartAdapter: JsonAdapter<ApiData<ApiCart>> =
            moshi.adapter(newParameterizedType(ApiData::class.java, ApiCart::class.java),
            emptySet(), "cart")

    private val listOfApiCityAdapter: JsonAdapter<List<ApiCity>> =
            moshi.adapter(newParameterizedType(List::class.java, ApiCity::class.java),
            emptySet(), "cities")

    private val listOfApiPaymentMethodAdapter: JsonAdapter<List<ApiPaymentMethod>> =
            moshi.adapter(newParameterizedType(List::class.java, ApiPaymentMethod::class.java),
            emptySet(), "paymentTypes")

    private val listOfApiShippingDateAdapter: JsonAdapter<List<ApiShippingDate>> =
            moshi.adapter(newParameterizedType(List::class.java, ApiShippingDate::class.java),
            emptySet(), "deliveryDates")

    /**
     * Unlike the other six, this result is accepted as null by fromJson, so a JSON null here does
     * not throw.
     */
    private val nullableListOfApiSelfDeliveryPointAdapter: JsonAdapter<List<ApiSelfDeliveryPoint>?>
            = moshi.adapter(newParameterizedType(List::class.java, ApiSelfDeliveryPoint::class.java),
            emptySet(), "selfDeliveryPoints")

    private val apiProfilePostAdapter: JsonAdapter<ApiProfilePost> =
            moshi.adapter(ApiProfilePost::class.java, emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiCheckoutConfirmation"})"

    /**
     * Each key overwrites its local, so a duplicated key keeps its last value. For example, two
     * "cart" entries leave only the second cart.
     */
    override fun fromJson(reader: JsonReader): ApiCheckoutConfirmation {
        var order: ApiData<ApiCheckoutOrder>?  = null
        var cart: ApiData<ApiCart>? = null
        var cities: List<ApiCity>? = null
        var paymentTypes: List<ApiPaymentMethod>? = null
        var deliveryDates: List<ApiShippingDate>? = null
        var selfDeliveryPoints: List<ApiSelfDeliveryPoint>? = null
        var user: ApiProfilePost? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A required key that is present with a JSON null fails here at once. A key
                    // that never appears is caught after the loop instead.
                    order = apiDataOfApiCheckoutOrderAdapter.fromJson(reader) ?:
                    throw unexpectedNull("order", "order",  reader)
                }
                1 -> {
                    cart = apiDataOfApiCartAdapter.fromJson(reader) ?:
                    throw unexpectedNull("cart", "cart", reader)
                }
                2 -> {
                    cities = listOfApiCityAdapter.fromJson(reader) ?:
                    throw unexpectedNull("cities", "cities", reader)
                }
                3 -> {
                    paymentTypes = listOfApiPaymentMethodAdapter.fromJson(reader) ?:
                    throw unexpectedNull("paymentTypes", "paymentTypes", reader)
                }
                4 -> {
                    deliveryDates = listOfApiShippingDateAdapter.fromJson(reader) ?:
                    throw unexpectedNull("deliveryDates", "deliveryDates", reader)
                }
                5 -> {
                    // An absent key and an explicit null both leave this null, and the constructor
                    // accepts either.
                    selfDeliveryPoints = nullableListOfApiSelfDeliveryPointAdapter.fromJson(reader)
                }
                6 -> {
                    user = apiProfilePostAdapter.fromJson(reader) ?:
                    throw unexpectedNull("user", "user", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its entire value, nested objects included, are consumed
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so a missing-property error is raised
        // only after the whole object has been read.
        reader.endObject()
        // Any required local still null means its key never appeared. For example, JSON without
        // "user" reaches the last line and throws missingProperty.
        return ApiCheckoutConfirmation(
            order = order ?: throw missingProperty("order", "order", reader),
            cart = cart ?: throw missingProperty("cart", "cart", reader),
            cities = cities ?: throw missingProperty("cities", "cities", reader),
            paymentTypes = paymentTypes ?: throw missingProperty("paymentTypes", "paymentTypes",
                reader),
            deliveryDates = deliveryDates ?: throw missingProperty("deliveryDates",
                "deliveryDates", reader),
            selfDeliveryPoints = selfDeliveryPoints,
            user = user ?: throw missingProperty("user", "user", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCheckoutConfirmation?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers needing nulls must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        apiDataOfApiCheckoutOrderAdapter.toJson(writer, value_.order)
        writer.name("cart")
        apiDataOfApiCartAdapter.toJson(writer, value_.cart)
        writer.name("cities")
        listOfApiCityAdapter.toJson(writer, value_.cities)
        writer.name("paymentTypes")
        listOfApiPaymentMethodAdapter.toJson(writer, value_.paymentTypes)
        writer.name("deliveryDates")
        listOfApiShippingDateAdapter.toJson(writer, value_.deliveryDates)
        writer.name("selfDeliveryPoints")
        // A null list is handed to the delegate rather than skipped, so the key is still named
        // before its value is written.
        nullableListOfApiSelfDeliveryPointAdapter.toJson(writer, value_.selfDeliveryPoints)
        writer.name("user")
        apiProfilePostAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
