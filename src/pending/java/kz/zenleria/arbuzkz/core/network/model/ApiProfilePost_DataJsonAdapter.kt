/*
 * Converts ApiProfilePost.Data to and from a JSON object of fourteen fields. fromJson matches each
 * name to an index through options and stores its value in a nullable local per field. After
 * endObject it builds Data, throwing for any required field that never arrived; referralId,
 * referralCode and status are the only optional ones. Each value type has one adapter, resolved
 * once from Moshi in the constructor and used in both directions. toJson writes every field in the
 * order of options.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kz.zenleria.arbuzkz.address.data.entity.ApiAddress

class ApiProfilePost_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProfilePost.Data>() {

    /**
     * Positions 0 to 13 here are the indices that the when in fromJson switches on, so any
     * insertion or reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "email",
        "birthDate",
        "phone",
        "typeName",
        "requisites",
        "isLegalEntity",
        "bonusAmount",
        "referralId",
        "referralCode",
        "subscriptions",
        "addresses",
        "status"
    )

    /**
     * Shared by the seven required String fields, id through requisites.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLegalEntity")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "bonusAmount")

    /**
     * Same String type as stringAdapter but typed nullable, so fromJson can keep a JSON null for
     * the referral fields instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referralId")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would erase,
     * so Moshi can pick an element adapter for ApiSubscription.
     */
    private val listOfApiSubscriptionAdapter: JsonAdapter<List<ApiSubscription>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiSubscription::class.java),
            emptySet(),
            "subscriptions"
        )

    private val listOfApiAddressAdapter: JsonAdapter<List<ApiAddress>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiAddress::class.java),
            emptySet(),
            "addresses"
        )

    /**
     * Nullable like the referral adapters, so a null status is stored as it is.
     */
    private val nullableApiSubscriptionStatusAdapter: JsonAdapter<ApiSubscriptionStatus?> =
        moshi.adapter(ApiSubscriptionStatus::class.java, emptySet(), "status")

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiProfilePost.Data)"

    override fun fromJson(reader: JsonReader): ApiProfilePost.Data {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var birthDate: String? = null
        var phone: String? = null
        var typeName: String? = null
        var requisites: String? = null
        var isLegalEntity: Boolean? = null
        var bonusAmount: Double? = null
        var referralId: String? = null
        var referralCode: String? = null
        var subscriptions: List<ApiSubscription>? = null
        var addresses: List<ApiAddress>? = null
        var status: ApiSubscriptionStatus? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, however deeply nested
                    // those values are.
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required field, an explicit JSON null fails here with the field name,
                // before any other field is checked; a repeated key keeps only its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> birthDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
                4 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                5 -> typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName", "typeName", reader)
                6 -> requisites = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requisites", "requisites", reader)
                7 -> isLegalEntity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLegalEntity", "isLegalEntity", reader)
                // bonusAmount goes through Moshi's Double adapter, so the integer 150 decodes as
                // 150.0.
                8 -> bonusAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusAmount", "bonusAmount", reader)
                // No null check here: an absent key and an explicit null both leave referralId
                // null, and the same holds for referralCode and status.
                9 -> referralId = nullableStringAdapter.fromJson(reader)
                10 -> referralCode = nullableStringAdapter.fromJson(reader)
                // An empty array passes as an empty list; only null or a missing key is rejected.
                11 -> subscriptions = listOfApiSubscriptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                12 -> addresses = listOfApiAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addresses", "addresses", reader)
                13 -> status = nullableApiSubscriptionStatusAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in this order, so a payload lacking both phone and addresses
        // reports phone.
        return ApiProfilePost.Data(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            typeName = typeName ?: throw Util.missingProperty("typeName", "typeName", reader),
            requisites = requisites ?: throw Util.missingProperty("requisites", "requisites", reader),
            isLegalEntity = isLegalEntity ?: throw Util.missingProperty("isLegalEntity", "isLegalEntity", reader),
            bonusAmount = bonusAmount ?: throw Util.missingProperty("bonusAmount", "bonusAmount", reader),
            referralId = referralId,
            referralCode = referralCode,
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
            addresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader),
            status = status
        )
    }

    /**
     * Refuses a null Data instead of writing JSON null; wrapping the adapter with nullSafe()
     * covers that case.
     */
    override fun toJson(writer: JsonWriter, value_: ApiProfilePost.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.name("requisites")
        stringAdapter.toJson(writer, value_.requisites)
        writer.name("isLegalEntity")
        booleanAdapter.toJson(writer, value_.isLegalEntity)
        writer.name("bonusAmount")
        doubleAdapter.toJson(writer, value_.bonusAmount)
        writer.name("referralId")
        // Whether a null referralId, referralCode or status is written as a key set to null or
        // left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.referralId)
        writer.name("referralCode")
        nullableStringAdapter.toJson(writer, value_.referralCode)
        writer.name("subscriptions")
        listOfApiSubscriptionAdapter.toJson(writer, value_.subscriptions)
        writer.name("addresses")
        listOfApiAddressAdapter.toJson(writer, value_.addresses)
        writer.name("status")
        nullableApiSubscriptionStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
