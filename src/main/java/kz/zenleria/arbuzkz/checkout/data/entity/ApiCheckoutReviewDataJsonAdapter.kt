/*
 * Converts a JSON object with the keys review, deliveryDates and express to and from
 * ApiCheckoutReviewData, delegating each value to a nested adapter taken from Moshi once at
 * construction. Reading collects the three values in locals while walking the keys in any order,
 * and builds the object only after the closing brace. Writing emits the three keys in a fixed
 * order.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.session.data.entity.ApiExpress

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class ApiCheckoutReviewDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCheckoutReviewData>() {
    /**
     * The position of each string is the index selectName returns and the when in fromJson
     * matches, so reordering these names without renumbering the branches sends values to the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("review", "deliveryDates", "express")
    /**
     * The parameterized type makes Moshi resolve an adapter for ApiData wrapping ApiCheckoutReview
     * rather than a raw ApiData.
     */
    private val apiDataOfApiCheckoutReviewAdapter: JsonAdapter<ApiData<ApiCheckoutReviewData.ApiCheckoutReview>> = moshi.adapter(Types.newParameterizedType(ApiData::class.java, ApiCheckoutReviewData.ApiCheckoutReview::class.java), emptySet(), "review")
    private val listOfApiShippingDateAdapter: JsonAdapter<List<ApiShippingDate>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiShippingDate::class.java), emptySet(), "deliveryDates")
    private val apiExpressAdapter: JsonAdapter<ApiExpress> = moshi.adapter(ApiExpress::class.java, emptySet(), "express")
    public override fun toString(): String = "GeneratedJsonAdapter(ApiCheckoutReviewData)"

    public override fun fromJson(reader: JsonReader): ApiCheckoutReviewData {
        var review: ApiData<ApiCheckoutReviewData.ApiCheckoutReview>? = null
        var deliveryDates: List<ApiShippingDate>? = null
        var express: ApiExpress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a listed key, or -1 for any other key.
            when (reader.selectName(options)) {
                // All three properties are non-null, so an explicit JSON null fails at once; a
                // repeated key overwrites the earlier value.
                0 -> { review = apiDataOfApiCheckoutReviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("review", "review", reader) }
                1 -> { deliveryDates = listOfApiShippingDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDates", "deliveryDates", reader) }
                2 -> { express = apiExpressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("express", "express", reader) }
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value are
                    // skipped, which lets the payload carry extra fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises a missing-property error
        // here instead of falling back to a default.
        return ApiCheckoutReviewData(review = review ?: throw Util.missingProperty("review", "review", reader), deliveryDates = deliveryDates ?: throw Util.missingProperty("deliveryDates", "deliveryDates", reader), express = express ?: throw Util.missingProperty("express", "express", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: ApiCheckoutReviewData?) {
        // Null is refused rather than written as JSON null; nullable callers must wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("review")
        apiDataOfApiCheckoutReviewAdapter.toJson(writer, value_.review)
        writer.name("deliveryDates")
        listOfApiShippingDateAdapter.toJson(writer, value_.deliveryDates)
        writer.name("express")
        apiExpressAdapter.toJson(writer, value_.express)
        writer.endObject()
    }

}
