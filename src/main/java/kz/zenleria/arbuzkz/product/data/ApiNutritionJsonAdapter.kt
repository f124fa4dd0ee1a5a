/*
 * Handles JSON reading and writing for ApiNutrition. The four keys kcal, protein, fats and carbs
 * are all strings, so a single nullable String adapter serves every field. fromJson fills locals
 * by option index and builds the object once endObject succeeds. toJson writes the keys in the
 * same order as options.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiNutritionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNutrition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("kcal", "protein", "fats", "carbs")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "kcal")

    /**
     * The capacity of 34 is exactly the length of "GeneratedJsonAdapter(ApiNutrition)".
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(ApiNutrition)") }

    override fun fromJson(reader: JsonReader): ApiNutrition {
        reader.beginObject()
        var kcal: String? = null
        var protein: String? = null
        var fats: String? = null
        var carbs: String? = null

        // Each branch index is the key's position in options, so the two must be reordered
        // together. Missing keys stay null, so {"kcal":"52"} gives protein, fats and carbs as
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> kcal = nullableStringAdapter.fromJson(reader)
                1 -> protein = nullableStringAdapter.fromJson(reader)
                2 -> fats = nullableStringAdapter.fromJson(reader)
                3 -> carbs = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name is still unread after a -1 result, so it is skipped before its
                    // value. Otherwise the next hasNext or selectName would see the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiNutrition(kcal, protein, fats, carbs)
    }

    override fun toJson(writer: JsonWriter, value_: ApiNutrition?) {
        // This adapter does not write a null root object; nullSafe() is required for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        val value = value_

        writer.name("kcal")
        nullableStringAdapter.toJson(writer, value.kcal)

        writer.name("protein")
        nullableStringAdapter.toJson(writer, value.protein)

        writer.name("fats")
        nullableStringAdapter.toJson(writer, value.fats)

        writer.name("carbs")
        nullableStringAdapter.toJson(writer, value.carbs)

        writer.endObject()
    }
}
