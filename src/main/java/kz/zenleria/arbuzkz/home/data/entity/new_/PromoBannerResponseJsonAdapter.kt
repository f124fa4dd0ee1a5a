/*
 * Converts a JSON object with one required "banners" array to and from PromoBannerResponse,
 * handing each array element to whatever adapter Moshi supplies for Banner. Reading walks the
 * object's names once, keeps only "banners" and skips every other name along with its value.
 */
package kz.zenleria.arbuzkz.home.data.entity.new_

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class PromoBannerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoBannerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("banners")

    /**
     * Requested as List<Banner>, so Moshi returns a list adapter that reads each element through
     * the Banner adapter.
     */
    private val listOfBannerAdapter: JsonAdapter<List<PromoBannerResponse.Banner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoBannerResponse.Banner::class.java), emptySet(), "banners")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(PromoBannerResponse)") }

    override fun fromJson(reader: JsonReader): PromoBannerResponse {
        var banners: List<PromoBannerResponse.Banner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, and a missing key fails after the loop at
                // construction, so both cases throw an exception that names "banners".
                0 -> banners = listOfBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners", "banners", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromoBannerResponse(
            banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoBannerResponse?) {
        if (value_ == null) {
            // Null values are rejected instead of written, so a caller that may pass null has to
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        listOfBannerAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }
}
