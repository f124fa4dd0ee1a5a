/*
 * Converts the JSON form of a cart into an ApiCart and back, one field at a time, through Moshi
 * adapters created once in the constructor and reused on every call. fromJson reads the keys in
 * any order into local variables. Explicit nulls in required fields are rejected as soon as they
 * are read, and required fields that never appear are rejected after the object closes. The mask0
 * bits record which of the two defaulted parameters were absent. From them, fromJson either calls
 * the ApiCart constructor directly or calls its defaults constructor by reflection, which is
 * looked up once and then cached in constructorRef. toJson writes all twenty fields back in a
 * fixed order.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackMiniBadge
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedom
import kz.zenleria.arbuzkz.session.data.entity.ApiExpress
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [ApiCart].
 */
class ApiCartJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCart>() {
  /**
   * selectName returns the position of the matched name in this list, and each position is the
   * branch number in fromJson. The list also follows ApiCart's constructor parameter order, so bit
   * 10 of mask0 belongs to isFirstAppend and bit 19 to friendsBonusAccrual; reordering the names
   * would break both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "isClosed", "orderId",
      "storeId", "productsCost", "bonusMaxCharge", "bonusAccrual", "amount", "cashback",
      "isFirstAppend", "deliveryCategory", "cartProducts", "explication", "disclaimer", "freedom",
      "express", "address", "updatedQuantities", "friendsBonusAccrual")

  /**
   * One adapter serves id, createdAt and storeId in both directions; the non-null rule is enforced
   * by the unexpectedNull checks in fromJson, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isClosed")

  /**
   * Shared by orderId and disclaimer, so JSON null and a missing key both yield null for these two
   * fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  /**
   * Primitive double for the four required money fields, while friendsBonusAccrual uses the boxed
   * Double adapter further down because it may be null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "productsCost")

  private val nullableApiCashbackMiniBadgeAdapter: JsonAdapter<ApiCashbackMiniBadge?> =
      moshi.adapter(ApiCashbackMiniBadge::class.java, emptySet(), "cashback")

  /**
   * The type is built with Types.newParameterizedType because ApiData::class.java alone would lose
   * its type argument, and Moshi needs it to pick the adapter for the inner value.
   */
  private val apiDataOfApiDeliveryCategoryAdapter: JsonAdapter<ApiData<ApiDeliveryCategory>> =
      moshi.adapter(Types.newParameterizedType(ApiData::class.java, ApiDeliveryCategory::class.java),
      emptySet(), "deliveryCategory")

  private val cartProductsDataAdapter: JsonAdapter<ApiCart.CartProductsData> =
      moshi.adapter(ApiCart.CartProductsData::class.java, emptySet(), "cartProducts")

  private val apiDataOfListOfApiSumItemAdapter: JsonAdapter<ApiData<List<ApiSumItem>>> =
      moshi.adapter(Types.newParameterizedType(ApiData::class.java, Types.newParameterizedType(List::class.java, ApiSumItem::class.java)),
      emptySet(), "explication")

  private val nullableApiFreedomAdapter: JsonAdapter<ApiFreedom?> = moshi.adapter(ApiFreedom::class.java,
      emptySet(), "freedom")

  private val apiExpressAdapter: JsonAdapter<ApiExpress> = moshi.adapter(ApiExpress::class.java,
      emptySet(), "express")

  private val nullableApiAddressAdapter: JsonAdapter<ApiAddress?> = moshi.adapter(ApiAddress::class.java,
      emptySet(), "address")

  private val nullableApiUpdatedQuantitiesAdapter: JsonAdapter<ApiUpdatedQuantities?> =
      moshi.adapter(ApiUpdatedQuantities::class.java, emptySet(), "updatedQuantities")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
      emptySet(), "friendsBonusAccrual")

  /**
   * Holds the reflectively found defaults constructor after the first lookup. Volatile makes a
   * value set by one thread visible to the others; two threads racing on the first call only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiCart>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ApiCart").append(')') }

  /**
   * Reads one JSON object into locals and then builds the ApiCart; any error from a nested adapter
   * propagates unchanged.
   */
  override fun fromJson(reader: JsonReader): ApiCart {
    // Starts at false rather than null so the primitive Boolean slot can be filled on the
    // reflective path, where the constructor ignores this value while bit 10 of mask0 is still
    // set.
    var isFirstAppend: Boolean? = false
    reader.beginObject()
    var id: String? = null
    var createdAt: String? = null
    var isClosed: Boolean? = null
    var orderId: String? = null
    var storeId: String? = null
    var productsCost: Double? = null
    var bonusMaxCharge: Double? = null
    var bonusAccrual: Double? = null
    var amount: Double? = null
    var cashback: ApiCashbackMiniBadge? = null
    var deliveryCategory: ApiData<ApiDeliveryCategory>? = null
    var cartProducts: ApiCart.CartProductsData? = null
    var explication: ApiData<List<ApiSumItem>>? = null
    var disclaimer: String? = null
    var freedom: ApiFreedom? = null
    var express: ApiExpress? = null
    var address: ApiAddress? = null
    var updatedQuantities: ApiUpdatedQuantities? = null
    var friendsBonusAccrual: Double? = null
    // -1 has every bit set, and a set bit at parameter index n tells the defaults constructor to
    // use the default for parameter n. Only bits 10 and 19 are ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      // A key that appears twice simply overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required field fails here with the field's name; an absent key is
          // reported only after the loop, as a missing property.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
              "createdAt", reader)
        }
        2 -> {
          isClosed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isClosed", "isClosed", reader)
        }
        3 -> {
          orderId = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("storeId", "storeId", reader)
        }
        5 -> {
          productsCost = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("productsCost",
              "productsCost", reader)
        }
        6 -> {
          bonusMaxCharge = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("bonusMaxCharge",
              "bonusMaxCharge", reader)
        }
        7 -> {
          bonusAccrual = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("bonusAccrual",
              "bonusAccrual", reader)
        }
        8 -> {
          amount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        }
        9 -> {
          cashback = nullableApiCashbackMiniBadgeAdapter.fromJson(reader)
        }
        10 -> {
          isFirstAppend = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFirstAppend",
              "isFirstAppend", reader)
          // just to make sure that if property not passed and we use default this valus
          // will not be propagated as is
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          deliveryCategory = apiDataOfApiDeliveryCategoryAdapter.fromJson(reader)
              ?: throw unexpectedNull("deliveryCategory", "deliveryCategory", reader)
        }
        12 -> {
          cartProducts = cartProductsDataAdapter.fromJson(reader)
              ?: throw unexpectedNull("cartProducts", "cartProducts", reader)
        }
        13 -> {
          explication = apiDataOfListOfApiSumItemAdapter.fromJson(reader) ?: throw unexpectedNull("explication",
              "explication", reader)
        }
        14 -> {
          disclaimer = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          freedom = nullableApiFreedomAdapter.fromJson(reader)
        }
        16 -> {
          express = apiExpressAdapter.fromJson(reader) ?: throw unexpectedNull("express", "express",
              reader)
        }
        17 -> {
          address = nullableApiAddressAdapter.fromJson(reader)
        }
        18 -> {
          updatedQuantities = nullableApiUpdatedQuantitiesAdapter.fromJson(reader)
        }
        19 -> {
          // An explicit JSON null also clears bit 19, so a sent null replaces the constructor
          // default, while an absent key keeps the default.
          friendsBonusAccrual = nullableDoubleAdapter.fromJson(reader)
          // just to make sure that if property not passed and we use default this valus
          // will not be propagated as is
          mask0 = mask0 and 0x80000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed to keep the reader positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff7fbff is -1 with 0x400 and 0x80000 cleared, so this matches only when both
    // isFirstAppend and friendsBonusAccrual were present. For example, if only isFirstAppend
    // arrived, mask0 is 0xfffffbff and the reflective branch runs. In this branch isFirstAppend!!
    // cannot fail, because bit 10 is cleared only right after a non-null read.
    if (mask0 == 0xfff7fbff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiCart(
          id = id ?: throw missingProperty("id", "id", reader),
          createdAt = createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
          isClosed = isClosed ?: throw missingProperty("isClosed", "isClosed", reader),
          orderId = orderId,
          storeId = storeId ?: throw missingProperty("storeId", "storeId", reader),
          productsCost = productsCost ?: throw missingProperty("productsCost", "productsCost", reader),
          bonusMaxCharge = bonusMaxCharge ?: throw missingProperty("bonusMaxCharge", "bonusMaxCharge", reader),
          bonusAccrual = bonusAccrual ?: throw missingProperty("bonusAccrual", "bonusAccrual", reader),
          amount = amount ?: throw missingProperty("amount", "amount", reader),
          cashback = cashback,
          isFirstAppend = isFirstAppend!!,
          deliveryCategory = deliveryCategory ?: throw
              missingProperty("deliveryCategory", "deliveryCategory", reader),
          cartProducts = cartProducts ?: throw missingProperty("cartProducts", "cartProducts", reader),
          explication = explication ?: throw missingProperty("explication", "explication", reader),
          disclaimer = disclaimer,
          freedom = freedom,
          express = express ?: throw missingProperty("express", "express", reader),
          address = address,
          updatedQuantities = updatedQuantities,
          friendsBonusAccrual = friendsBonusAccrual
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (the last parameter is DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The parameter classes must match ApiCart's defaults constructor exactly: primitive boolean
      // and double where the property is non-null, boxed Double for friendsBonusAccrual, then the
      // Int mask and the marker type.
      if (localConstructor == null) {
        localConstructor = ApiCart::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            ApiCashbackMiniBadge::class.java, Boolean::class.javaPrimitiveType, ApiData::class.java,
            ApiCart.CartProductsData::class.java, ApiData::class.java, String::class.java,
            ApiFreedom::class.java, ApiExpress::class.java, ApiAddress::class.java,
            ApiUpdatedQuantities::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Arguments follow constructor order, and the required fields get the same missing-property
      // checks as the direct call. mask0 goes in the Int slot and null fills the marker slot. If
      // friendsBonusAccrual was absent, bit 19 is set and ApiCart's own default replaces the null
      // passed here.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          createdAt ?: throw missingProperty("createdAt", "createdAt", reader),
          isClosed ?: throw missingProperty("isClosed", "isClosed", reader),
          orderId,
          storeId ?: throw missingProperty("storeId", "storeId", reader),
          productsCost ?: throw missingProperty("productsCost", "productsCost", reader),
          bonusMaxCharge ?: throw missingProperty("bonusMaxCharge", "bonusMaxCharge", reader),
          bonusAccrual ?: throw missingProperty("bonusAccrual", "bonusAccrual", reader),
          amount ?: throw missingProperty("amount", "amount", reader),
          cashback,
          isFirstAppend,
          deliveryCategory ?: throw missingProperty("deliveryCategory", "deliveryCategory", reader),
          cartProducts ?: throw missingProperty("cartProducts", "cartProducts", reader),
          explication ?: throw missingProperty("explication", "explication", reader),
          disclaimer,
          freedom,
          express ?: throw missingProperty("express", "express", reader),
          address,
          updatedQuantities,
          friendsBonusAccrual,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including null-valued ones; whether nulls actually appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ApiCart?) {
    if (value_ == null) {
      // A null cart is rejected here; wrapping the adapter with nullSafe() makes it write JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, so output from this method read back
    // by fromJson takes the direct constructor path.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("isClosed")
    booleanAdapter.toJson(writer, value_.isClosed)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("productsCost")
    doubleAdapter.toJson(writer, value_.productsCost)
    writer.name("bonusMaxCharge")
    doubleAdapter.toJson(writer, value_.bonusMaxCharge)
    writer.name("bonusAccrual")
    doubleAdapter.toJson(writer, value_.bonusAccrual)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("cashback")
    nullableApiCashbackMiniBadgeAdapter.toJson(writer, value_.cashback)
    writer.name("isFirstAppend")
    booleanAdapter.toJson(writer, value_.isFirstAppend)
    writer.name("deliveryCategory")
    apiDataOfApiDeliveryCategoryAdapter.toJson(writer, value_.deliveryCategory)
    writer.name("cartProducts")
    cartProductsDataAdapter.toJson(writer, value_.cartProducts)
    writer.name("explication")
    apiDataOfListOfApiSumItemAdapter.toJson(writer, value_.explication)
    writer.name("disclaimer")
    nullableStringAdapter.toJson(writer, value_.disclaimer)
    writer.name("freedom")
    nullableApiFreedomAdapter.toJson(writer, value_.freedom)
    writer.name("express")
    apiExpressAdapter.toJson(writer, value_.express)
    writer.name("address")
    nullableApiAddressAdapter.toJson(writer, value_.address)
    writer.name("updatedQuantities")
    nullableApiUpdatedQuantitiesAdapter.toJson(writer, value_.updatedQuantities)
    writer.name("friendsBonusAccrual")
    nullableDoubleAdapter.toJson(writer, value_.friendsBonusAccrual)
    writer.endObject()
  }
}
