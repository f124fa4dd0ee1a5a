package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.JsonErrors
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Types

internal class ApiUpdateCheckJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUpdateCheck>() {

    /**
     * Index order here must match the when-branches in fromJson: c0 returns the position of the
     * matched name, 0 for "compatible" through 4 for "feature_toggles".
     */
    private val options = JsonOptions.of(
        "compatible",
        "update",
        "title",
        "message",
        "feature_toggles",
    )

    /**
     * One Boolean adapter serves both "compatible" and "update"; the trailing name only labels
     * errors.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "compatible",
    )

    /**
     * Shared by "title" and "message".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val listOfBackendFeatureToggleAdapter =
        moshi.adapter<List<BackendFeatureToggle>>(
            Types.newParameterizedType(List::class.java, BackendFeatureToggle::class.java),
            emptySet(),
            "featureToggles",
        )

    /**
     * Every field is required and non-null; a JSON null raises unexpectedNull at once, while an
     * absent key is only detected after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): ApiUpdateCheck {
        var compatibleValue: Boolean? = null
        var updateValue: Boolean? = null
        var titleValue: String? = null
        var messageValue: String? = null
        var featureTogglesValue: List<BackendFeatureToggle>? = null

        reader.b()
        while (reader.j()) {
            // A name repeated in the object overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.c0(options)) {
                0 -> {
                    compatibleValue = booleanAdapter.fromJson(reader)
                    if (compatibleValue == null) {
                        throw JsonErrors.unexpectedNull("compatible", "compatible", reader)
                    }
                }

                1 -> {
                    updateValue = booleanAdapter.fromJson(reader)
                    if (updateValue == null) {
                        throw JsonErrors.unexpectedNull("update", "update", reader)
                    }
                }

                2 -> {
                    titleValue = stringAdapter.fromJson(reader)
                    if (titleValue == null) {
                        throw JsonErrors.unexpectedNull("title", "title", reader)
                    }
                }

                3 -> {
                    messageValue = stringAdapter.fromJson(reader)
                    if (messageValue == null) {
                        throw JsonErrors.unexpectedNull("message", "message", reader)
                    }
                }

                4 -> {
                    featureTogglesValue = listOfBackendFeatureToggleAdapter.fromJson(reader)
                    if (featureTogglesValue == null) {
                        throw JsonErrors.unexpectedNull("featureToggles", "feature_toggles", reader)
                    }
                }

                // Name not among the options: skipped together with its value
                -1 -> {
                    reader.j0()
                    reader.m0()
                }
            }
        }
        reader.e()

        // Each missing key throws missingProperty, checked in constructor argument order, so the
        // first absent field reported is "compatible" even if several are missing.
        return ApiUpdateCheck(
            compatible = compatibleValue
                ?: throw JsonErrors.missingProperty("compatible", "compatible", reader),
            update = updateValue
                ?: throw JsonErrors.missingProperty("update", "update", reader),
            title = titleValue
                ?: throw JsonErrors.missingProperty("title", "title", reader),
            message = messageValue
                ?: throw JsonErrors.missingProperty("message", "message", reader),
            featureToggles = featureTogglesValue
                ?: throw JsonErrors.missingProperty("featureToggles", "feature_toggles", reader),
        )
    }

    /**
     * Writes keys in a fixed order using the JSON names, so "featureToggles" appears as
     * "feature_toggles" on output.
     */
    override fun toJson(writer: JsonWriter, value: ApiUpdateCheck?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.p("compatible")
        booleanAdapter.toJson(writer, value.compatible)
        writer.p("update")
        booleanAdapter.toJson(writer, value.update)
        writer.p("title")
        stringAdapter.toJson(writer, value.title)
        writer.p("message")
        stringAdapter.toJson(writer, value.message)
        writer.p("feature_toggles")
        listOfBackendFeatureToggleAdapter.toJson(writer, value.featureToggles)
        writer.g()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ApiUpdateCheck")
        append(')')
    }
}
