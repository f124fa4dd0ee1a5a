/*
 * Converts JSON objects to and from ApiSubscriptionOption for Moshi, matching five known keys in
 * any order and skipping all others. fromJson keeps each value in a nullable local, rejects an
 * explicit null for the non-null properties as it reads them, and reports absent ones after the
 * object closes. A bit mask records whether "provider" appeared: if it did, the primary
 * constructor is called directly; if not, a constructor found by reflection receives the mask so
 * that provider's Kotlin default applies. toJson writes the same five keys in a fixed order.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiSubscriptionOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSubscriptionOption>() {

    /**
     * selectName returns positions in this list, and the when branches below match on them, so
     * reordering it without renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "key", "provider", "plans")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "provider")
    private val listOfApiSubscriptionPlanAdapter: JsonAdapter<List<ApiSubscriptionPlan>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiSubscriptionPlan::class.java),
            emptySet(),
            "plans",
        )

    /**
     * Caches the reflective lookup, which runs only when provider is absent; concurrent callers
     * may each do the lookup, and whichever stores last wins with an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ApiSubscriptionOption>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiSubscriptionOption)"

    override fun fromJson(reader: JsonReader): ApiSubscriptionOption {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var key: String? = null
        var provider: String? = null
        var plans: List<ApiSubscriptionPlan>? = null

        // Bit 3 is cleared once "provider" was read; otherwise its default value is used.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; an explicit JSON null for a
                    // non-null property fails here at once instead of after the loop.
                    id = stringAdapter.fromJson(reader)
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
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                3 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    // -9 is -1 with bit 3 (value 8) cleared, which matches provider's position as
                    // the fourth constructor parameter; an explicit JSON null still counts as
                    // present.
                    mask = mask and -9
                }
                4 -> {
                    plans = listOfApiSubscriptionPlanAdapter.fromJson(reader)
                    if (plans == null) {
                        throw Util.unexpectedNull("plans", "plans", reader)
                    }
                }
                else -> Unit
            }
        }
        reader.endObject()

        // Reached only when provider appeared; for example, {"provider": null, ...} leaves mask at
        // -9, and provider is passed as null.
        if (mask == -9) {
            val resolvedId = id ?: throw Util.missingProperty("id", "id", reader)
            val resolvedName = name ?: throw Util.missingProperty("name", "name", reader)
            val resolvedKey = key ?: throw Util.missingProperty("key", "key", reader)
            val resolvedPlans = plans ?: throw Util.missingProperty("plans", "plans", reader)

            return ApiSubscriptionOption(
                id = resolvedId,
                name = resolvedName,
                key = resolvedKey,
                provider = provider,
                plans = resolvedPlans,
            )
        }

        // Looks up the constructor that takes the five properties plus an int mask and a marker;
        // each set bit in the mask makes that parameter take its declared default.
        val constructor = constructorRef ?: ApiSubscriptionOption::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // With provider absent, mask stays -1, so the constructor replaces the null passed here
        // with provider's default; the final null fills the marker slot.
        val args = arrayOf<Any?>(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            key ?: throw Util.missingProperty("key", "key", reader),
            provider,
            plans ?: throw Util.missingProperty("plans", "plans", reader),
            mask,
            null,
        )

        return constructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value_: ApiSubscriptionOption?) {
        // Only non-null values are accepted; wrapping this adapter with nullSafe() handles nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        // Whether a null provider appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)

        writer.name("plans")
        listOfApiSubscriptionPlanAdapter.toJson(writer, value_.plans)

        writer.endObject()
    }
}
