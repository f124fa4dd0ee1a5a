/*
 * Converts ApiUpdateCheck to and from JSON with Moshi. fromJson reads the object in one pass,
 * matches each key against options and hands its value to a boolean, string or toggle-list
 * adapter, keeping results in nullable locals. Once the object closes, every field must have been
 * seen, or a missing-property error is thrown. toJson writes the five keys in a fixed order
 * through the same adapters.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class ApiUpdateCheckJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUpdateCheck>() {

    /**
     * Index order here must match the when-branches in fromJson: selectName returns the position of the
     * matched name, 0 for "compatible" through 4 for "feature_toggles".
     */
    private val options = JsonReader.Options.of(
        "compatible",
        "update",
        "title",
        "message",
        "feature_toggles",
    )

    /**
     * One Boolean adapter serves both compatible and update, even though only "compatible" is
     * passed as the name.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "compatible",
    )

    /**
     * Shared by title and message in the same way.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * The list type is built with Types.newParameterizedType because a plain List class would lose
     * its BackendFeatureToggle element type.
     */
    private val listOfBackendFeatureToggleAdapter =
        moshi.adapter<List<BackendFeatureToggle>>(
            Types.newParameterizedType(List::class.java, BackendFeatureToggle::class.java),
            emptySet(),
            "featureToggles",
        )

    override fun fromJson(reader: JsonReader): ApiUpdateCheck {
        // Null here means "key not seen yet". An explicit JSON null is rejected earlier, as soon
        // as it is read.
        var compatibleValue: Boolean? = null
        var updateValue: Boolean? = null
        var titleValue: String? = null
        var messageValue: String? = null
        var featureTogglesValue: List<BackendFeatureToggle>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If the same key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    compatibleValue = booleanAdapter.fromJson(reader)
                    // For example, {"compatible": null} fails here with an unexpected-null error
                    // and does not fall back to a default.
                    if (compatibleValue == null) {
                        throw Util.unexpectedNull("compatible", "compatible", reader)
                    }
                }

                1 -> {
                    updateValue = booleanAdapter.fromJson(reader)
                    if (updateValue == null) {
                        throw Util.unexpectedNull("update", "update", reader)
                    }
                }

                2 -> {
                    titleValue = stringAdapter.fromJson(reader)
                    if (titleValue == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                3 -> {
                    messageValue = stringAdapter.fromJson(reader)
                    if (messageValue == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                4 -> {
                    featureTogglesValue = listOfBackendFeatureToggleAdapter.fromJson(reader)
                    if (featureTogglesValue == null) {
                        // Error messages carry both the Kotlin property name and the JSON key.
                        throw Util.unexpectedNull("featureToggles", "feature_toggles", reader)
                    }
                }

                // Name not among the options: skipped together with its value
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its whole value, even a nested object, must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object with compatible, update, title and message but no feature_toggles
        // fails at featureToggles. An empty array is accepted.
        return ApiUpdateCheck(
            compatible = compatibleValue
                ?: throw Util.missingProperty("compatible", "compatible", reader),
            update = updateValue
                ?: throw Util.missingProperty("update", "update", reader),
            title = titleValue
                ?: throw Util.missingProperty("title", "title", reader),
            message = messageValue
                ?: throw Util.missingProperty("message", "message", reader),
            featureToggles = featureTogglesValue
                ?: throw Util.missingProperty("featureToggles", "feature_toggles", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUpdateCheck?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output key order is always the same, whatever order the input had.
        writer.beginObject()
        writer.name("compatible")
        booleanAdapter.toJson(writer, value.compatible)
        writer.name("update")
        booleanAdapter.toJson(writer, value.update)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("feature_toggles")
        listOfBackendFeatureToggleAdapter.toJson(writer, value.featureToggles)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ApiUpdateCheck")
        append(')')
    }
}
