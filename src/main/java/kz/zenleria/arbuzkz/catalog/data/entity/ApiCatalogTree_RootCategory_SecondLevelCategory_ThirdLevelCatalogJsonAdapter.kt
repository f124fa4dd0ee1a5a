/*
 * Converts between JSON objects and ThirdLevelCatalog values through Moshi. fromJson reads the
 * object once and matches each key to a child adapter by its index in the options table. It
 * records which defaulted parameters were read in a bit mask, and after the object closes that
 * mask picks either the plain constructor or a cached reflective one that fills in defaults.
 * toJson writes the six keys back in a fixed order.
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
class ApiCatalogTree_RootCategory_SecondLevelCategory_ThirdLevelCatalogJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>() {
  /**
   * The positions here are the indexes selectName returns, so this order must stay in step with
   * branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "name", "sort",
      "catalogCount", "parent")

  /**
   * The last argument names the property in error messages; this one adapter decodes both id and
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parentId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "sort")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "catalogCount")

  private val nullableApiDataOfSecondLevelCategoryAdapter:
      JsonAdapter<ApiData<ApiCatalogTree.RootCategory.SecondLevelCategory>?> =
      moshi.adapter(Types.newParameterizedType(ApiData::class.java,
      ApiCatalogTree.RootCategory.SecondLevelCategory::class.java), emptySet(), "parent")

  /**
   * This is filled on the first read that misses a defaulted key and reused after that; volatile
   * makes the stored constructor visible to other threads.
   */
  @Volatile
  private var constructorRef:
      Constructor<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog)"

  override fun fromJson(reader: JsonReader):
      ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog {
    var id: String? = null
    var parentId: String? = null
    var name: String? = null
    var sort: Long? = null
    // An Int cannot start as null; if the key never appears, its mask bit stays set and the
    // constructor's default replaces this 0.
    var catalogCount: Int = 0
    var parent: ApiData<ApiCatalogTree.RootCategory.SecondLevelCategory>? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values, so extra fields do not
      // fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id throws here, while a missing id is caught only when the object is
          // built.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          parentId = nullableStringAdapter.fromJson(reader)
          // Bit n matches constructor parameter n, so parentId at position 1 clears 0x2.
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
          catalogCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogCount",
              "catalogCount", reader)
          mask0 = mask0 and (0x10).inv()
        }
        5 -> {
          parent = nullableApiDataOfSecondLevelCategoryAdapter.fromJson(reader)
          mask0 = mask0 and (0x20).inv()
        }
      }
    }
    reader.endObject()
    // 0x3a is 0x2|0x8|0x10|0x20, the bits of all four defaulted parameters, so equality means
    // every one was read. Example: JSON that lacks sort leaves mask0 = ~0x32, which fails this
    // test, so sort gets its default on the reflective path.
    if (mask0 == (0x3a).inv()) {
      return ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          parentId = parentId,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          sort = sort,
          catalogCount = catalogCount,
          parent = parent
      )
    } else {
      // This constructor takes the six properties plus the int mask and a marker passed as null;
      // set bits in the mask choose which parameters take their defaults.
      val localConstructor:
          Constructor<ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog> =
          constructorRef ?:
          ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, ApiData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          parentId,
          name ?: throw Util.missingProperty("name", "name", reader),
          sort,
          catalogCount,
          parent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, nullable ones included, in the same order as the
    // options table.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value_.parentId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sort")
    nullableLongAdapter.toJson(writer, value_.sort)
    writer.name("catalogCount")
    intAdapter.toJson(writer, value_.catalogCount)
    writer.name("parent")
    nullableApiDataOfSecondLevelCategoryAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
