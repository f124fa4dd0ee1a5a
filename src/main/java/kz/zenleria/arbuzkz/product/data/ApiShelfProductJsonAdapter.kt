/*
 * Converts ApiShelfProduct to and from a JSON object through Moshi's streaming reader and writer.
 * fromJson walks the object key by key, matches each name against the options table and stores the
 * decoded value in a local slot. It builds the product only after the object closes, which is when
 * absent required keys are detected. toJson writes the keys back under the same names and in the
 * same order, so a written product reads back equal. The six delegate adapters are fetched once at
 * construction and shared by every property of the matching type.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the delegate adapters, and no reference to it is
 * kept.
 */
class ApiShelfProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiShelfProduct>() {
    /**
     * The position of each name is the index selectName returns, so this list and the branches in
     * fromJson must stay in the same order. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "name", "is_available", "image", "is_alcohol", "is_in_favorite", "measure",
            "is_weighted", "sell_by_piece", "quantity_min_step", "weight_min", "weight_max",
            "price_actual", "price_special", "discount", "price_previous", "product_weight",
            "review_rating", "main_characteristic",
        )

    /**
     * This adapter serves both id and name. The "id" label only names the property in Moshi's
     * lookup errors and does not tie the adapter to it.
     */
    private val stringAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * It is looked up with the boxed java.lang.Boolean type, whose built-in adapter reads a JSON
     * null as null instead of failing. It is shared by isAvailable, isAlcohol and isInFavorite.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isAvailable",
        )

    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "image",
        )

    /**
     * It uses the primitive boolean type for the two required flags, isWeighted and sellByPiece.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "isWeighted",
        )

    /**
     * It uses the boxed Double type for the optional numbers quantityMinStep, priceSpecial and
     * pricePrevious.
     */
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(),
            "quantityMinStep",
        )

    /**
     * It uses the primitive double type for the required numbers weightMin, weightMax and
     * priceActual.
     */
    private val doubleAdapter =
        moshi.adapter<Double>(
            Double::class.java,
            emptySet(),
            "weightMin",
        )

    /**
     * The capacity of 37 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ApiShelfProduct)") }

    /**
     * Every slot starts as null, so after the loop a null required slot means its key never
     * appeared, and a repeated key lets the later value overwrite the earlier one. Example:
     * {"id":"7","name":"Melon","is_weighted":true,"sell_by_piece":false,"weight_min":1.5,"weight_max":3.0,"price_actual":990.0,"color":"green"}
     * yields a product with those values and null for the twelve optional fields, and "color" is
     * skipped.
     */
    override fun fromJson(reader: JsonReader): ApiShelfProduct {
        var id: String? = null
        var name: String? = null
        var isAvailable: Boolean? = null
        var image: String? = null
        var isAlcohol: Boolean? = null
        var isInFavorite: Boolean? = null
        var measure: String? = null
        var isWeighted: Boolean? = null
        var sellByPiece: Boolean? = null
        var quantityMinStep: Double? = null
        var weightMin: Double? = null
        var weightMax: Double? = null
        var priceActual: Double? = null
        var priceSpecial: Double? = null
        var discount: String? = null
        var pricePrevious: Double? = null
        var productWeight: String? = null
        var reviewRating: String? = null
        var mainCharacteristic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required string, an explicit JSON null fails at once with unexpectedNull,
                // which names both the Kotlin property and the JSON key. An absent key fails only
                // after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // Optional fields accept null, so an explicit null and a missing key both leave
                // the slot null and cannot be told apart afterwards.
                2 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> isAlcohol = nullableBooleanAdapter.fromJson(reader)
                5 -> isInFavorite = nullableBooleanAdapter.fromJson(reader)
                6 -> measure = nullableStringAdapter.fromJson(reader)
                7 -> isWeighted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isWeighted", "is_weighted", reader)
                8 -> sellByPiece = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("sellByPiece", "sell_by_piece", reader)
                9 -> quantityMinStep = nullableDoubleAdapter.fromJson(reader)
                // The three required numbers follow the same rule as the required strings: an
                // explicit null fails here, and absence fails at construction.
                10 -> weightMin = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("weightMin", "weight_min", reader)
                11 -> weightMax = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("weightMax", "weight_max", reader)
                12 -> priceActual = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("priceActual", "price_actual", reader)
                13 -> priceSpecial = nullableDoubleAdapter.fromJson(reader)
                14 -> discount = nullableStringAdapter.fromJson(reader)
                15 -> pricePrevious = nullableDoubleAdapter.fromJson(reader)
                16 -> productWeight = nullableStringAdapter.fromJson(reader)
                17 -> reviewRating = nullableStringAdapter.fromJson(reader)
                18 -> mainCharacteristic = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip both its name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required checks, so a missing-key error is
        // raised only after the whole object has been read.
        reader.endObject()
        // Each ?: throw is evaluated in constructor order, so only the first absent required key
        // is reported. For example, an object lacking both name and price_actual fails on name.
        return ApiShelfProduct(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            isAvailable = isAvailable,
            image = image,
            isAlcohol = isAlcohol,
            isInFavorite = isInFavorite,
            measure = measure,
            isWeighted = isWeighted ?: throw missingProperty("isWeighted", "is_weighted", reader),
            sellByPiece = sellByPiece ?: throw missingProperty("sellByPiece", "sell_by_piece", reader),
            quantityMinStep = quantityMinStep,
            weightMin = weightMin ?: throw missingProperty("weightMin", "weight_min", reader),
            weightMax = weightMax ?: throw missingProperty("weightMax", "weight_max", reader),
            priceActual = priceActual ?: throw missingProperty("priceActual", "price_actual", reader),
            priceSpecial = priceSpecial,
            discount = discount,
            pricePrevious = pricePrevious,
            productWeight = productWeight,
            reviewRating = reviewRating,
            mainCharacteristic = mainCharacteristic,
        )
    }

    /**
     * Every property is written, nullable ones included. A null value goes through
     * writer.nullValue(), which drops both the value and its name unless the writer's
     * serializeNulls is on.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ApiShelfProduct?,
    ) {
        // A null product is rejected rather than written as a JSON null, and the message points to
        // nullSafe() for that case.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The keys are written in the same order as the options table, using the same JSON names
        // that fromJson expects.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("is_available")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("is_alcohol")
        nullableBooleanAdapter.toJson(writer, value_.isAlcohol)
        writer.name("is_in_favorite")
        nullableBooleanAdapter.toJson(writer, value_.isInFavorite)
        writer.name("measure")
        nullableStringAdapter.toJson(writer, value_.measure)
        writer.name("is_weighted")
        booleanAdapter.toJson(writer, value_.isWeighted)
        writer.name("sell_by_piece")
        booleanAdapter.toJson(writer, value_.sellByPiece)
        writer.name("quantity_min_step")
        nullableDoubleAdapter.toJson(writer, value_.quantityMinStep)
        writer.name("weight_min")
        doubleAdapter.toJson(writer, value_.weightMin)
        writer.name("weight_max")
        doubleAdapter.toJson(writer, value_.weightMax)
        writer.name("price_actual")
        doubleAdapter.toJson(writer, value_.priceActual)
        writer.name("price_special")
        nullableDoubleAdapter.toJson(writer, value_.priceSpecial)
        writer.name("discount")
        nullableStringAdapter.toJson(writer, value_.discount)
        writer.name("price_previous")
        nullableDoubleAdapter.toJson(writer, value_.pricePrevious)
        writer.name("product_weight")
        nullableStringAdapter.toJson(writer, value_.productWeight)
        writer.name("review_rating")
        nullableStringAdapter.toJson(writer, value_.reviewRating)
        writer.name("main_characteristic")
        nullableStringAdapter.toJson(writer, value_.mainCharacteristic)
        writer.endObject()
    }
}
