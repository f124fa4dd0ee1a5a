/*
 * Maps ApiFreedom to and from a JSON object holding two optional banners, delegating each banner
 * to the adapter Moshi resolves for its type at construction. Unknown keys are skipped and absent
 * keys leave the banner null, so an object with only cashbackBanner yields an ApiFreedom whose
 * thankYouCashbackBanner is null.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiFreedomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFreedom>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("cashbackBanner", "thankYouCashbackBanner")

    private val nullableApiCashbackBannerAdapter: JsonAdapter<ApiCashbackBanner?> =
        moshi.adapter(
            ApiCashbackBanner::class.java,
            emptySet(),
            "cashbackBanner"
        )

    private val nullableApiThankYouCashbackBannerAdapter: JsonAdapter<ApiThankYouCashbackBanner?> =
        moshi.adapter(
            ApiThankYouCashbackBanner::class.java,
            emptySet(),
            "thankYouCashbackBanner"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiFreedom)"

    override fun fromJson(reader: JsonReader): ApiFreedom {
        var cashbackBanner: ApiCashbackBanner? = null
        var thankYouCashbackBanner: ApiThankYouCashbackBanner? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; skipping the name and then the
            // value consumes the whole entry before the next hasNext check.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cashbackBanner = nullableApiCashbackBannerAdapter.fromJson(reader)
                1 -> thankYouCashbackBanner = nullableApiThankYouCashbackBannerAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ApiFreedom(
            cashbackBanner = cashbackBanner,
            thankYouCashbackBanner = thankYouCashbackBanner,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFreedom?) {
        // A null ApiFreedom is refused rather than written as JSON null; wrapping this adapter
        // with nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Both names are written in this order, and a null banner is emitted only if the writer
        // serializes nulls.
        writer.name("cashbackBanner")
        nullableApiCashbackBannerAdapter.toJson(writer, value_.cashbackBanner)
        writer.name("thankYouCashbackBanner")
        nullableApiThankYouCashbackBannerAdapter.toJson(writer, value_.thankYouCashbackBanner)
        writer.endObject()
    }
}
