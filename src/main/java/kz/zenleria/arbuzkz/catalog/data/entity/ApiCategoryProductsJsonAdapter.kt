/*
 * Reads and writes ApiCategoryProducts as JSON with Moshi. fromJson reads the object once and
 * sends each key to a child adapter by its options index; catalogs is decoded as ApiData wrapping
 * a list of third-level catalogs. Only parentId and sort have defaults, so only their bits are
 * tracked in the mask. The mask decides between the direct constructor and a cached reflective
 * one. toJson writes all six keys in declaration order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.melvono.core.data.api.ApiData
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class ApiCategoryProductsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCategoryProducts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "name", "sort",
      "catalogs", "products")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "sort")

  /**
   * This adapter is built from a parameterized type because ApiData<List<ThirdLevelCatalog>>
   * cannot be written as a plain class literal.
   */
  private val apiDataOfListOfThirdLevelCatalogAdapter:
      JsonAdapter<ApiData<List<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>>> =
      moshi.adapter(Types.newParameterizedType(ApiData::class.java,
      Types.newParameterizedType(List::class.java,
      ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog::class.java)), emptySet(),
      "catalogs")

  private val apiProductsDataAdapter: JsonAdapter<ApiProductsData> =
      moshi.adapter(ApiProductsData::class.java, emptySet(), "products")

  /**
   * This is cached after the first read that lacks parentId or sort, then reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiCategoryProducts>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiCategoryProducts)"

  override fun fromJson(reader: JsonReader): ApiCategoryProducts {
    var id: String? = null
    var parentId: String? = null
    var name: String? = null
    var sort: Long? = null
    var catalogs:
        ApiData<List<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>>? = null
    var products: ApiProductsData? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // Unlike the nullable parentId in the catalog adapter, this branch rejects JSON null,
          // because the property is a non-null String with an empty-string default.
          parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> {
          sort = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        4 -> {
          // catalogs and products have no defaults, so they set no mask bit; a null value throws
          // here, and an absent key throws when the object is built.
          catalogs = apiDataOfListOfThirdLevelCatalogAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("catalogs", "catalogs", reader)
        }
        5 -> {
          products = apiProductsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
              "products", reader)
        }
      }
    }
    reader.endObject()
    // 0xa is 0x2|0x8, the bits for parentId and sort. Example: JSON that has sort but no parentId
    // leaves mask0 = ~0x2, so the reflective constructor runs and parentId becomes the
    // empty-string default.
    if (mask0 == (0xa).inv()) {
      return ApiCategoryProducts(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          parentId = parentId as String,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          sort = sort,
          catalogs = catalogs ?: throw Util.missingProperty("catalogs", "catalogs", reader),
          products = products ?: throw Util.missingProperty("products", "products", reader)
      )
    } else {
      val localConstructor: Constructor<ApiCategoryProducts> = constructorRef ?:
      ApiCategoryProducts::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, ApiData::class.java,
          ApiProductsData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // parentId may still be null here; its set mask bit makes the constructor ignore the value
      // and use the default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          parentId,
          name ?: throw Util.missingProperty("name", "name", reader),
          sort,
          catalogs ?: throw Util.missingProperty("catalogs", "catalogs", reader),
          products ?: throw Util.missingProperty("products", "products", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiCategoryProducts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key on each call in the options order; parentId always has a value because the
    // property is non-null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("parentId")
    stringAdapter.toJson(writer, value_.parentId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sort")
    nullableLongAdapter.toJson(writer, value_.sort)
    writer.name("catalogs")
    apiDataOfListOfThirdLevelCatalogAdapter.toJson(writer, value_.catalogs)
    writer.name("products")
    apiProductsDataAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
