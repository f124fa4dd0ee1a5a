/*
 * Converts the ApiProduct JSON object to and from its Kotlin type with Moshi. It uses one delegate
 * adapter for each distinct property type, all resolved from the Moshi instance given to the
 * constructor. Reading walks the object once and matches each key against a fixed name table by
 * position. It stores each value in a local, and it clears one bit in one of two 32-bit masks
 * whenever it sees a property that has a constructor default. After the object closes, the masks
 * decide between calling the ApiProduct constructor directly and reflectively calling the
 * defaults-aware constructor, whose lookup is cached for later reads. Writing emits every property
 * in the same order as the name table.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.melvono.core.data.api.ApiListData
import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree
import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog
import kz.zenleria.arbuzkz.home.data.entity.ApiBadge
import kz.zenleria.arbuzkz.reviews.data.model.ApiRating
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Keeps no per-read state except the cached constructor, so one instance can serve many reads;
 * every delegate adapter is resolved once, here, from the given Moshi.
 */
internal class ApiProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProduct>() {
    /**
     * A name's position is the number selectName returns, the branch number in fromJson and the
     * ApiProduct constructor parameter position. Adding, removing or reordering a name therefore
     * means renumbering the branches and the mask bits together. Example: "images" is at index 10,
     * so branch 10 reads it and bit 10 of mask0 tracks it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "catalogId",
        "uri",
        "catalogName",
        "lang",
        "name",
        "producerCountry",
        "description",
        "compound",
        "image",
        "images",
        "measure",
        "isAvailable",
        "isWeighted",
        "quantityMinStep",
        "weight",
        "weightAvg",
        "weightMax",
        "weightMin",
        "pieceWeightMax",
        "pieceWeightMin",
        "priceActual",
        "pricePrevious",
        "priceSpecial",
        "contents",
        "benefits",
        "isRecommended",
        "articleIndex",
        "articleGroup",
        "meta",
        "isNew",
        "banners",
        "groupId",
        "catalogs",
        "notify",
        "sellerLabel",
        "isPromotional",
        "isLocal",
        "htmlDescription",
        "ingredients",
        "nutrition",
        "topInformationBadge",
        "sellByPiece",
        "cashback",
        "recommendationType",
        "characteristics",
        "storageConditions",
        "discountAmount",
        "badges",
        "rating",
        "pharmProperties",
        "titleIcon"
    )

    /**
     * Written after the first read that needs constructor defaults; volatile so other threads see
     * the stored reference. Concurrent first reads may each do the lookup, which only repeats the
     * same work.
     */
    @Volatile
    private var constructorRef: Constructor<ApiProduct>? = null

    /**
     * Non-null String delegate shared by every required string property; the last argument only
     * names a property for Moshi's lookup diagnostics, and the adapter serves all properties of
     * this type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Nullable counterpart used for every optional string, so a JSON null yields null instead of
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "catalogName"
    )

    /**
     * The list type is built with Types.newParameterizedType so Moshi resolves an element adapter
     * for ApiProductImage instead of reading items as untyped maps.
     */
    private val nullableListOfApiProductImageAdapter: JsonAdapter<List<ApiProductImage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiProductImage::class.java), emptySet(), "images")

    /**
     * Boolean::class.java is the primitive boolean type, used for the required flags isAvailable,
     * isWeighted, isNew and isPromotional.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAvailable"
    )

    /**
     * Primitive double delegate for the required numbers: quantityMinStep, the three weights,
     * priceActual and pricePrevious.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "quantityMinStep"
    )

    /**
     * javaObjectType selects the boxed Double, which allows null for the optional numbers
     * pieceWeightMax, pieceWeightMin, priceSpecial and discountAmount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "pieceWeightMax"
    )

    /**
     * Non-null delegate: contents is required, so a JSON null for it fails the read.
     */
    private val apiContentsAdapter: JsonAdapter<ApiProduct.ApiContents> =
            moshi.adapter(ApiProduct.ApiContents::class.java, emptySet(), "contents")

    /**
     * Optional nested object; a null or absent benefits value stays null.
     */
    private val nullableApiBonusAdapter: JsonAdapter<ApiBonus?> = moshi.adapter(
        ApiBonus::class.java,
        emptySet(),
        "benefits"
    )

    /**
     * Boxed Boolean for the optional flags isRecommended, isLocal and sellByPiece, so each can be
     * true, false or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isRecommended"
    )

    /**
     * Optional nested object; absence and JSON null both give null.
     */
    private val nullableApiProductMetaAdapter: JsonAdapter<ApiProductMeta?> =
            moshi.adapter(ApiProductMeta::class.java, emptySet(), "meta")

    /**
     * Parameterized like the image list so each banner is read through the ApiProductBanner
     * adapter.
     */
    private val nullableListOfApiProductBannerAdapter: JsonAdapter<List<ApiProductBanner>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiProductBanner::class.java), emptySet(), "banners")

    /**
     * Boxed Integer so an absent or null groupId stays null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "groupId"
    )

    /**
     * Parameterized with the nested ThirdLevelCatalog class so the items inside ApiListData get
     * their own adapter.
     */
    private val nullableApiListDataOfThirdLevelCatalogAdapter:
            JsonAdapter<ApiListData<ThirdLevelCatalog>?> =
            moshi.adapter<ApiListData<ThirdLevelCatalog>?>(Types.newParameterizedType(ApiListData::class.java,
            ApiCatalogTree.RootCategory.SecondLevelCategory.ThirdLevelCatalog::class.java),
            emptySet(), "catalogs")

    /**
     * Optional nested object used only for the nutrition key.
     */
    private val nullableApiNutritionAdapter: JsonAdapter<ApiNutrition?> =
            moshi.adapter(ApiNutrition::class.java, emptySet(), "nutrition")

    /**
     * The element type ApiProductCharacteristic is passed explicitly, as with the other list
     * delegates.
     */
    private val nullableListOfApiProductCharacteristicAdapter: JsonAdapter<List<ApiProductCharacteristic>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiProductCharacteristic::class.java), emptySet(), "characteristics")

    /**
     * Badges come from the home package's ApiBadge type, parameterized into a list the same way.
     */
    private val nullableListOfApiBadgeAdapter: JsonAdapter<List<ApiBadge>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiBadge::class.java),
            emptySet(), "badges")

    /**
     * Optional; a missing rating leaves the constructor's default in place, as tracked by bit 17
     * of mask1.
     */
    private val nullableApiRatingAdapter: JsonAdapter<ApiRating?> =
            moshi.adapter(ApiRating::class.java, emptySet(), "rating")

    /**
     * Optional; a missing pharmProperties leaves the constructor's default in place, as tracked by
     * bit 18 of mask1.
     */
    private val nullableApiPharmPropertiesAdapter: JsonAdapter<ApiPharmProperties?> =
            moshi.adapter(ApiPharmProperties::class.java, emptySet(), "pharmProperties")

    /**
     * Fixed label for debugging output; it carries no state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"ApiProduct"})"

    /**
     * Throws a Moshi error naming the JSON path when a required property is null or absent, while
     * optional properties stay null unless given. Keys may arrive in any order, and a repeated
     * key's later value replaces the earlier one. Example: an object holding only the required
     * keys leaves every defaulted property's bit set, so the reflective branch runs and
     * ApiProduct's own defaults fill those properties in.
     */
    override fun fromJson(reader: JsonReader): ApiProduct {
        // Every local starts null, so after the loop a null in a required slot means the key never
        // appeared; that case is reported as missingProperty rather than unexpectedNull.
        var id: String? = null
        var catalogId: String? = null
        var uri: String? = null
        var catalogName: String? = null
        var lang: String? = null
        var name: String? = null
        var producerCountry: String? = null
        var description: String? = null
        var compound: String? = null
        var image: String? = null
        var images: List<ApiProductImage>? = null
        var measure: String? = null
        // Starts at false rather than null because the defaults constructor takes a primitive
        // boolean here and cannot receive null. When the key is absent, bit 12 stays set and the
        // constructor uses its own default instead of this false.
        var isAvailable: Boolean? = false
        var isWeighted: Boolean? = null
        var quantityMinStep: Double? = null
        var weight: String? = null
        var weightAvg: Double? = null
        var weightMax: Double? = null
        var weightMin: Double? = null
        var pieceWeightMax: Double? = null
        var pieceWeightMin: Double? = null
        var priceActual: Double? = null
        var pricePrevious: Double? = null
        var priceSpecial: Double? = null
        var contents: ApiProduct.ApiContents? = null
        var benefits: ApiBonus? = null
        var isRecommended: Boolean? = null
        var articleIndex: String? = null
        var articleGroup: String? = null
        var meta: ApiProductMeta? = null
        // Starts at false for the same reason as isAvailable: the slot is primitive, and bit 30
        // makes the constructor ignore this value when the key is absent.
        var isNew: Boolean? = false
        var banners: List<ApiProductBanner>? = null
        var groupId: Int? = null
        var catalogs: ApiListData<ThirdLevelCatalog>? = null
        var notify: String? = null
        var sellerLabel: String? = null
        var isPromotional: Boolean? = null
        var isLocal: Boolean? = null
        var htmlDescription: String? = null
        var ingredients: String? = null
        var nutrition: ApiNutrition? = null
        var topInformationBadge: String? = null
        var sellByPiece: Boolean? = null
        var cashback: String? = null
        var recommendationType: String? = null
        var characteristics: List<ApiProductCharacteristic>? = null
        var storageConditions: String? = null
        var discountAmount: Double? = null
        var badges: List<ApiBadge>? = null
        var rating: ApiRating? = null
        var pharmProperties: ApiPharmProperties? = null
        var titleIcon: String? = null
        // A set bit marks a constructor parameter that keeps its default value
        var `mask0`: Int = -1
        // Covers constructor parameters 32 onward, so parameter n uses bit n minus 32. Both masks
        // start with every bit set, meaning no defaulted property has been seen yet.
        var `mask1`: Int = -1
        // Throws unless the next token starts an object, so a JSON null or an array at this
        // position fails here.
        reader.beginObject()
        // Each pass consumes exactly one name and its value, through either a delegate or the skip
        // branch, so the loop always advances until the closing brace.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for an unknown key; in the -1 case the
            // name itself has not yet been consumed.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value for a required property fails at once with its
                    // path. An absent key fails only after the whole object has been read.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    catalogId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("catalogId",
                            "catalogId", reader)
                }
                2 -> {
                    uri = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uri", "uri",
                            reader)
                }
                3 -> {
                    // Optional with no tracked bit: JSON null and absence both leave null, and
                    // that null is what reaches the constructor.
                    catalogName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                }
                6 -> {
                    producerCountry = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                            "description", reader)
                }
                8 -> {
                    compound = stringAdapter.fromJson(reader) ?: throw unexpectedNull("compound",
                            "compound", reader)
                }
                9 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    images = nullableListOfApiProductImageAdapter.fromJson(reader)
                    // Clears bit 10, the parameter position of images, even when the value read is
                    // null. An explicit JSON null therefore overrides the constructor default,
                    // while an absent key keeps the default.
                    mask0 = `mask0` and 0xfffffbff.toInt()
                }
                11 -> {
                    measure = stringAdapter.fromJson(reader) ?: throw unexpectedNull("measure",
                            "measure", reader)
                }
                12 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAvailable",
                            "isAvailable", reader)
                    // The bit is cleared only after a non-null read succeeds; a JSON null throws
                    // first and leaves the bit set.
                    mask0 = `mask0` and 0xffffefff.toInt()
                }
                13 -> {
                    // isWeighted has no tracked bit, so unlike isAvailable its absence is an error
                    // after the loop rather than a fallback to a default.
                    isWeighted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isWeighted",
                            "isWeighted", reader)
                }
                14 -> {
                    quantityMinStep = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("quantityMinStep",
                            "quantityMinStep", reader)
                }
                15 -> {
                    weight = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    weightAvg = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("weightAvg",
                            "weightAvg", reader)
                }
                17 -> {
                    weightMax = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("weightMax",
                            "weightMax", reader)
                }
                18 -> {
                    weightMin = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("weightMin",
                            "weightMin", reader)
                }
                19 -> {
                    pieceWeightMax = nullableDoubleAdapter.fromJson(reader)
                    // 0xfff7ffff clears bit 19, matching the position of pieceWeightMax in
                    // options; pieceWeightMin below clears bit 20 in the same way.
                    mask0 = `mask0` and 0xfff7ffff.toInt()
                }
                20 -> {
                    pieceWeightMin = nullableDoubleAdapter.fromJson(reader)
                    mask0 = `mask0` and 0xffefffff.toInt()
                }
                21 -> {
                    priceActual = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("priceActual",
                            "priceActual", reader)
                }
                22 -> {
                    pricePrevious = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("pricePrevious",
                            "pricePrevious", reader)
                }
                23 -> {
                    // Optional with no tracked bit, so an absent priceSpecial is passed as null on
                    // both construction paths.
                    priceSpecial = nullableDoubleAdapter.fromJson(reader)
                }
                24 -> {
                    contents = apiContentsAdapter.fromJson(reader) ?: throw unexpectedNull("contents",
                            "contents", reader)
                }
                25 -> {
                    benefits = nullableApiBonusAdapter.fromJson(reader)
                }
                26 -> {
                    isRecommended = nullableBooleanAdapter.fromJson(reader)
                }
                27 -> {
                    articleIndex = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    articleGroup = nullableStringAdapter.fromJson(reader)
                }
                29 -> {
                    meta = nullableApiProductMetaAdapter.fromJson(reader)
                }
                30 -> {
                    isNew = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isNew", "isNew",
                            reader)
                    // 0xbfffffff clears bit 30 for isNew, again only after a non-null value is
                    // read.
                    mask0 = `mask0` and 0xbfffffff.toInt()
                }
                31 -> {
                    banners = nullableListOfApiProductBannerAdapter.fromJson(reader)
                    // Clears bit 31 for banners; 0x7fffffff already fits in Int, so it needs no
                    // toInt conversion, unlike the other masks whose top bit is set.
                    mask0 = `mask0` and 0x7fffffff
                }
                32 -> {
                    groupId = nullableIntAdapter.fromJson(reader)
                }
                33 -> {
                    catalogs = nullableApiListDataOfThirdLevelCatalogAdapter.fromJson(reader)
                }
                34 -> {
                    notify = nullableStringAdapter.fromJson(reader)
                }
                35 -> {
                    sellerLabel = nullableStringAdapter.fromJson(reader)
                }
                36 -> {
                    // Required like isWeighted; no bit is tracked, so a missing isPromotional
                    // fails after the loop.
                    isPromotional = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPromotional",
                            "isPromotional", reader)
                }
                37 -> {
                    isLocal = nullableBooleanAdapter.fromJson(reader)
                    // isLocal is parameter 37, so it uses bit 5 of mask1 (37 minus 32); the
                    // following branches climb one bit each, up to bit 19 for titleIcon.
                    mask1 = `mask1` and 0xffffffdf.toInt()
                }
                38 -> {
                    htmlDescription = nullableStringAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xffffffbf.toInt()
                }
                39 -> {
                    ingredients = nullableStringAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xffffff7f.toInt()
                }
                40 -> {
                    nutrition = nullableApiNutritionAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xfffffeff.toInt()
                }
                41 -> {
                    topInformationBadge = nullableStringAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xfffffdff.toInt()
                }
                42 -> {
                    sellByPiece = nullableBooleanAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xfffffbff.toInt()
                }
                43 -> {
                    cashback = nullableStringAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xfffff7ff.toInt()
                }
                44 -> {
                    recommendationType = nullableStringAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xffffefff.toInt()
                }
                45 -> {
                    characteristics = nullableListOfApiProductCharacteristicAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xffffdfff.toInt()
                }
                46 -> {
                    storageConditions = nullableStringAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xffffbfff.toInt()
                }
                47 -> {
                    discountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xffff7fff.toInt()
                }
                48 -> {
                    badges = nullableListOfApiBadgeAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xfffeffff.toInt()
                }
                49 -> {
                    rating = nullableApiRatingAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xfffdffff.toInt()
                }
                50 -> {
                    pharmProperties = nullableApiPharmPropertiesAdapter.fromJson(reader)
                    mask1 = `mask1` and 0xfffbffff.toInt()
                }
                51 -> {
                    titleIcon = nullableStringAdapter.fromJson(reader)
                    // Bit 19 of mask1 is the highest bit cleared anywhere, matching the last
                    // parameter, number 51.
                    mask1 = `mask1` and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName, this drops the unknown key and its whole value,
                    // including nested objects or arrays, so extra fields in the input do not fail
                    // the read.
                    reader.skipValue()
                }
            }
        }
        // hasNext has just returned false, so this consumes the closing brace and leaves the
        // reader after the object.
        reader.endObject()
        // 0x3fe7ebff is all ones except bits 10, 12, 19, 20, 30 and 31, and 0xfff0001f is all ones
        // except bits 5 to 19. Equality therefore holds only when every property with a default
        // was present in the JSON. Example: if only "images" is missing, mask0 ends as 0x3fe7efff,
        // the test fails and the reflective branch runs.
        if (`mask0` == 0x3fe7ebff && `mask1` == 0xfff0001f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiProduct(
                id = id ?: throw missingProperty("id", "id", reader),
                catalogId = catalogId ?: throw missingProperty("catalogId", "catalogId", reader),
                uri = uri ?: throw missingProperty("uri", "uri", reader),
                catalogName = catalogName,
                lang = lang,
                name = name ?: throw missingProperty("name", "name", reader),
                producerCountry = producerCountry,
                description = description ?: throw missingProperty("description", "description",
                        reader),
                compound = compound ?: throw missingProperty("compound", "compound", reader),
                image = image,
                images = images,
                measure = measure ?: throw missingProperty("measure", "measure", reader),
                isAvailable = isAvailable!!,
                isWeighted = isWeighted ?: throw missingProperty("isWeighted", "isWeighted", reader),
                quantityMinStep = quantityMinStep ?: throw missingProperty("quantityMinStep",
                        "quantityMinStep", reader),
                weight = weight,
                weightAvg = weightAvg ?: throw missingProperty("weightAvg", "weightAvg", reader),
                weightMax = weightMax ?: throw missingProperty("weightMax", "weightMax", reader),
                weightMin = weightMin ?: throw missingProperty("weightMin", "weightMin", reader),
                pieceWeightMax = pieceWeightMax,
                pieceWeightMin = pieceWeightMin,
                priceActual = priceActual ?: throw missingProperty("priceActual", "priceActual",
                        reader),
                pricePrevious = pricePrevious ?: throw missingProperty("pricePrevious",
                        "pricePrevious", reader),
                priceSpecial = priceSpecial,
                contents = contents ?: throw missingProperty("contents", "contents", reader),
                benefits = benefits,
                isRecommended = isRecommended,
                articleIndex = articleIndex,
                articleGroup = articleGroup,
                meta = meta,
                isNew = isNew!!,
                banners = banners,
                groupId = groupId,
                catalogs = catalogs,
                notify = notify,
                sellerLabel = sellerLabel,
                isPromotional = isPromotional ?: throw missingProperty("isPromotional",
                        "isPromotional", reader),
                isLocal = isLocal,
                htmlDescription = htmlDescription,
                ingredients = ingredients,
                nutrition = nutrition,
                topInformationBadge = topInformationBadge,
                sellByPiece = sellByPiece,
                cashback = cashback,
                recommendationType = recommendationType,
                characteristics = characteristics,
                storageConditions = storageConditions,
                discountAmount = discountAmount,
                badges = badges,
                rating = rating,
                pharmProperties = pharmProperties,
                titleIcon = titleIcon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: ApiProduct::class.java.getDeclaredConstructor(java.lang.String::class.java,
                            java.lang.String::class.java, java.lang.String::class.java,
                            java.lang.String::class.java, java.lang.String::class.java,
                            java.lang.String::class.java, java.lang.String::class.java,
                            java.lang.String::class.java, java.lang.String::class.java,
                            java.lang.String::class.java, java.util.List::class.java,
                            java.lang.String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                            java.lang.String::class.java, Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                            Double::class.javaObjectType, Double::class.javaObjectType,
                            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                            Double::class.javaObjectType, ApiProduct.ApiContents::class.java,
                            ApiBonus::class.java, Boolean::class.javaObjectType,
                            java.lang.String::class.java, java.lang.String::class.java,
                            ApiProductMeta::class.java, Boolean::class.javaPrimitiveType,
                            java.util.List::class.java, Int::class.javaObjectType,
                            ApiListData::class.java, java.lang.String::class.java,
                            java.lang.String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaObjectType, java.lang.String::class.java,
                            java.lang.String::class.java, ApiNutrition::class.java,
                            java.lang.String::class.java, Boolean::class.javaObjectType,
                            java.lang.String::class.java, java.lang.String::class.java,
                            java.util.List::class.java, java.lang.String::class.java,
                            Double::class.javaObjectType, java.util.List::class.java,
                            ApiRating::class.java, ApiPharmProperties::class.java,
                            java.lang.String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the resolved constructor. Its signature lists every parameter
                        // type in order, then two primitive int masks and the marker type. It must
                        // stay in step with ApiProduct's parameter list, or the lookup throws
                        // NoSuchMethodException.
                        this.constructorRef = it
                    }
            // Arguments follow parameter order, and required values are still checked for absence
            // first. The two masks tell the constructor which parameters to replace with their
            // declared defaults, and the trailing null fills the marker slot. Exceptions thrown
            // inside the constructor arrive wrapped by reflection rather than directly.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                catalogId ?: throw missingProperty("catalogId", "catalogId", reader),
                uri ?: throw missingProperty("uri", "uri", reader),
                catalogName,
                lang,
                name ?: throw missingProperty("name", "name", reader),
                producerCountry,
                description ?: throw missingProperty("description", "description", reader),
                compound ?: throw missingProperty("compound", "compound", reader),
                image,
                images,
                measure ?: throw missingProperty("measure", "measure", reader),
                isAvailable,
                isWeighted ?: throw missingProperty("isWeighted", "isWeighted", reader),
                quantityMinStep ?: throw missingProperty("quantityMinStep", "quantityMinStep",
                        reader),
                weight,
                weightAvg ?: throw missingProperty("weightAvg", "weightAvg", reader),
                weightMax ?: throw missingProperty("weightMax", "weightMax", reader),
                weightMin ?: throw missingProperty("weightMin", "weightMin", reader),
                pieceWeightMax,
                pieceWeightMin,
                priceActual ?: throw missingProperty("priceActual", "priceActual", reader),
                pricePrevious ?: throw missingProperty("pricePrevious", "pricePrevious", reader),
                priceSpecial,
                contents ?: throw missingProperty("contents", "contents", reader),
                benefits,
                isRecommended,
                articleIndex,
                articleGroup,
                meta,
                isNew,
                banners,
                groupId,
                catalogs,
                notify,
                sellerLabel,
                isPromotional ?: throw missingProperty("isPromotional", "isPromotional", reader),
                isLocal,
                htmlDescription,
                ingredients,
                nutrition,
                topInformationBadge,
                sellByPiece,
                cashback,
                recommendationType,
                characteristics,
                storageConditions,
                discountAmount,
                badges,
                rating,
                pharmProperties,
                titleIcon,
                `mask0`,
                `mask1`,
                null
            )
        }
    }

    /**
     * Writes one object containing every property, including those holding null; whether those
     * nulls reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApiProduct?) {
        // Fails before anything is written, so the writer is left untouched when the value is
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, so output read back by
        // fromJson reaches each branch; JSON itself attaches no meaning to the order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("catalogId")
        stringAdapter.toJson(writer, value_.catalogId)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.name("catalogName")
        nullableStringAdapter.toJson(writer, value_.catalogName)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value_.lang)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("producerCountry")
        nullableStringAdapter.toJson(writer, value_.producerCountry)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("compound")
        stringAdapter.toJson(writer, value_.compound)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("images")
        nullableListOfApiProductImageAdapter.toJson(writer, value_.images)
        writer.name("measure")
        stringAdapter.toJson(writer, value_.measure)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("isWeighted")
        booleanAdapter.toJson(writer, value_.isWeighted)
        writer.name("quantityMinStep")
        doubleAdapter.toJson(writer, value_.quantityMinStep)
        writer.name("weight")
        nullableStringAdapter.toJson(writer, value_.weight)
        writer.name("weightAvg")
        doubleAdapter.toJson(writer, value_.weightAvg)
        writer.name("weightMax")
        doubleAdapter.toJson(writer, value_.weightMax)
        writer.name("weightMin")
        doubleAdapter.toJson(writer, value_.weightMin)
        writer.name("pieceWeightMax")
        nullableDoubleAdapter.toJson(writer, value_.pieceWeightMax)
        writer.name("pieceWeightMin")
        nullableDoubleAdapter.toJson(writer, value_.pieceWeightMin)
        writer.name("priceActual")
        doubleAdapter.toJson(writer, value_.priceActual)
        writer.name("pricePrevious")
        doubleAdapter.toJson(writer, value_.pricePrevious)
        writer.name("priceSpecial")
        nullableDoubleAdapter.toJson(writer, value_.priceSpecial)
        writer.name("contents")
        apiContentsAdapter.toJson(writer, value_.contents)
        writer.name("benefits")
        nullableApiBonusAdapter.toJson(writer, value_.benefits)
        writer.name("isRecommended")
        nullableBooleanAdapter.toJson(writer, value_.isRecommended)
        writer.name("articleIndex")
        nullableStringAdapter.toJson(writer, value_.articleIndex)
        writer.name("articleGroup")
        nullableStringAdapter.toJson(writer, value_.articleGroup)
        writer.name("meta")
        nullableApiProductMetaAdapter.toJson(writer, value_.meta)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("banners")
        nullableListOfApiProductBannerAdapter.toJson(writer, value_.banners)
        writer.name("groupId")
        nullableIntAdapter.toJson(writer, value_.groupId)
        writer.name("catalogs")
        nullableApiListDataOfThirdLevelCatalogAdapter.toJson(writer, value_.catalogs)
        writer.name("notify")
        nullableStringAdapter.toJson(writer, value_.notify)
        writer.name("sellerLabel")
        nullableStringAdapter.toJson(writer, value_.sellerLabel)
        writer.name("isPromotional")
        booleanAdapter.toJson(writer, value_.isPromotional)
        writer.name("isLocal")
        nullableBooleanAdapter.toJson(writer, value_.isLocal)
        writer.name("htmlDescription")
        nullableStringAdapter.toJson(writer, value_.htmlDescription)
        writer.name("ingredients")
        nullableStringAdapter.toJson(writer, value_.ingredients)
        writer.name("nutrition")
        nullableApiNutritionAdapter.toJson(writer, value_.nutrition)
        writer.name("topInformationBadge")
        nullableStringAdapter.toJson(writer, value_.topInformationBadge)
        writer.name("sellByPiece")
        nullableBooleanAdapter.toJson(writer, value_.sellByPiece)
        writer.name("cashback")
        nullableStringAdapter.toJson(writer, value_.cashback)
        writer.name("recommendationType")
        nullableStringAdapter.toJson(writer, value_.recommendationType)
        writer.name("characteristics")
        nullableListOfApiProductCharacteristicAdapter.toJson(writer, value_.characteristics)
        writer.name("storageConditions")
        nullableStringAdapter.toJson(writer, value_.storageConditions)
        writer.name("discountAmount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("badges")
        nullableListOfApiBadgeAdapter.toJson(writer, value_.badges)
        writer.name("rating")
        nullableApiRatingAdapter.toJson(writer, value_.rating)
        writer.name("pharmProperties")
        nullableApiPharmPropertiesAdapter.toJson(writer, value_.pharmProperties)
        writer.name("titleIcon")
        nullableStringAdapter.toJson(writer, value_.titleIcon)
        // Closes the object opened above; without it the writer treats the document as incomplete.
        writer.endObject()
    }
}
