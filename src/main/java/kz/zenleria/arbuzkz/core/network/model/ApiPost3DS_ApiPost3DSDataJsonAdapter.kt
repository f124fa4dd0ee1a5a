package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.Annotations
import unnamed.JsonOptions
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import com.squareup.moshi.JsonWriter

class ApiPost3DS_ApiPost3DSDataJsonAdapter(moshi:Moshi) : JsonAdapter<ApiPost3DS.ApiPost3DSData>() {
private val options: JsonOptions = JsonOptions.of("success", "cardHolderMessage", "message", "reason", "reasonCode")

private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, Annotations.NONE, "success")

private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Annotations.NONE, "cardHolderMessage")

private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, Annotations.NONE, "reasonCode")

public override fun toString(): String = buildString(47) {
  append("GeneratedJsonAdapter(").append("ApiPost3DS.ApiPost3DSData").append(')')
}

/**
 * Only success is mandatory; the four other fields stay null when missing or null in the JSON.
 */
public override fun fromJson(reader: JsonReader): ApiPost3DS.ApiPost3DSData {
  var success_: Boolean? = null
  var cardHolderMessage_: String? = null
  var message_: String? = null
  var reason_: String? = null
  var reasonCode_: Int? = null

  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      // A JSON null for success throws unexpectedNull rather than defaulting to false.
      0 -> success_ = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("success", "success", reader)

      // The same nullable string adapter serves all three message fields, so none of them can
      // reject a null.
      1 -> cardHolderMessage_ = nullableStringAdapter.fromJson(reader)

      2 -> message_ = nullableStringAdapter.fromJson(reader)

      3 -> reason_ = nullableStringAdapter.fromJson(reader)

      // Uses the boxed Int adapter so a null reasonCode is read as null instead of failing.
      4 -> reasonCode_ = nullableIntAdapter.fromJson(reader)

      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  return ApiPost3DS.ApiPost3DSData(
      success = success_ ?: throw JsonUtil.missingProperty("success", "success", reader),
      cardHolderMessage = cardHolderMessage_,
      message = message_,
      reason = reason_,
      reasonCode = reasonCode_,
  )
}

/**
 * Writes all five keys every time, including null ones, so the output shape does not depend on
 * which values are set.
 */
public override fun toJson(writer: JsonWriter, value_: ApiPost3DS.ApiPost3DSData?) {
  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("success")
  booleanAdapter.toJson(writer, value_.success)
  writer.name("cardHolderMessage")
  nullableStringAdapter.toJson(writer, value_.cardHolderMessage)
  writer.name("message")
  nullableStringAdapter.toJson(writer, value_.message)
  writer.name("reason")
  nullableStringAdapter.toJson(writer, value_.reason)
  writer.name("reasonCode")
  nullableIntAdapter.toJson(writer, value_.reasonCode)
  writer.endObject()
}
}
