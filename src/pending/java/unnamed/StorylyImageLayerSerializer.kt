/*
 * Decodes a StorylyImageLayer from any kotlinx.serialization format, taking its twenty named
 * elements in whatever order the decoder reports them. The descriptor fixes each element's name
 * and index, childSerializers lists the serializer for each index in that same order, and
 * deserialize reads every index with a matching serializer. Each decoded element sets bit 1 shl
 * index in a mask; the mask and all twenty values, left at their starting defaults when absent, go
 * to the StorylyImageLayer constructor in element order.
 */
package unnamed

import kotlinx.serialization.UnknownFieldException

object StorylyImageLayerSerializer : GeneratedSerializer<StorylyImageLayer> {
    /**
     * Every element is added with true, marking it optional, so input may omit any of them;
     * position in this list is the element index used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.StorylyImageLayer", this, 20).apply {
        addElement("content_mode", true)
        addElement("image_url", true)
        addElement("image_path", true)
        addElement("bg_color", true)
        addElement("gradient_colors", true)
        addElement("border_radius", true)
        addElement("outlink", true)
        addElement("is_bg", true)
        addElement("alt_text", true)
        addElement("products", true)
        addElement("is_s_price_visible", true)
        addElement("is_price_visible", true)
        addElement("p_b_text", true)
        addElement("s_b_cart_text", true)
        addElement("s_b_back_text", true)
        addElement("s_message", true)
        addElement("checkout_b_text", true)
        addElement("t_text", true)
        addElement("max_v", true)
        addElement("imageSource", true)
    }

    /**
     * Entries must line up with the descriptor indices: content_mode and max_v are Ints,
     * border_radius a Float, indices 12 to 17 non-null Strings, and image_url, image_path,
     * bg_color, gradient_colors, outlink, alt_text and products accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        SerializerUtils.nullable(StringSerializer),
        SerializerUtils.nullable(StringSerializer),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(ElementListSerializer(LayerColor.SERIALIZER, 0)),
        FloatSerializer,
        SerializerUtils.nullable(StringSerializer),
        BooleanSerializer,
        SerializerUtils.nullable(StringSerializer),
        SerializerUtils.nullable(LayerProducts.SERIALIZER),
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        EnumSerializer("com.fentavio.storyly.data.StorylyImageLayer.ImageSourceType", ImageSourceType.values())
    )

    override fun deserialize(decoder: Decoder): StorylyImageLayer {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // one bit per decoded element index
        var mask = 0
        // Holders start as null, 0, 0.0f or false; a holder whose element never arrives reaches
        // the constructor with that value and a clear bit in the mask.
        var imagePath: Any? = null

        var bgColor: Any? = null
        var gradientColors: Any? = null
        var outLink: Any? = null
        var altText: Any? = null
        var products: Any? = null

        var sPBText: String? = null
        var sSCartBText: String? = null
        var sSBackText: String? = null
        var sMessage: String? = null
        var checkoutBText: String? = null
        var tText: String? = null

        var maxV = 0
        var imageSource: Any? = null
        // Loop flag, cleared only when decodeElementIndex returns -1.
        var decodeSequentially = true

        var contentMode = 0
        var imageUrl: Any? = null

        var borderRadius = 0.0f
        var isBg = false

        var isSPriceVisible = false
        var isPriceVisible = false

        while (decodeSequentially) {
            // An index the decoder reports other than -1 and 0 to 19 throws UnknownFieldException,
            // ending decoding with an exception.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    contentMode = composite.decodeIntElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    // The current holder is passed as the previous value; if image_url appears
                    // twice, the second decode replaces it and OR-ing 0x2 again leaves the mask
                    // unchanged.
                    imageUrl = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, imageUrl)
                    mask = mask or 0x2
                }
                2 -> {
                    imagePath = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, imagePath)
                    mask = mask or 0x4
                }
                3 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 3, LayerColor.SERIALIZER, bgColor)
                    mask = mask or 0x8
                }
                4 -> {
                    // The list serializer here is built the same way as in childSerializers, with
                    // LayerColor.SERIALIZER for the items.
                    gradientColors = composite.decodeNullableSerializableElement(descriptor, 4, ElementListSerializer(LayerColor.SERIALIZER, 0), gradientColors)
                    mask = mask or 0x10
                }
                5 -> {
                    borderRadius = composite.decodeFloatElement(descriptor, 5)
                    // Bits follow 1 shl index: border_radius at index 5 sets 0x20, which is 32.
                    mask = mask or 0x20
                }
                6 -> {
                    outLink = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, outLink)
                    mask = mask or 0x40
                }
                7 -> {
                    isBg = composite.decodeBooleanElement(descriptor, 7)
                    mask = mask or 0x80
                }
                8 -> {
                    altText = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, altText)
                    mask = mask or 0x100
                }
                9 -> {
                    products = composite.decodeNullableSerializableElement(descriptor, 9, LayerProducts.SERIALIZER, products)
                    mask = mask or 0x200
                }
                10 -> {
                    isSPriceVisible = composite.decodeBooleanElement(descriptor, 10)
                    mask = mask or 0x400
                }
                11 -> {
                    isPriceVisible = composite.decodeBooleanElement(descriptor, 11)
                    mask = mask or 0x800
                }
                12 -> {
                    sPBText = composite.decodeStringElement(descriptor, 12)
                    mask = mask or 0x1000
                }
                13 -> {
                    sSCartBText = composite.decodeStringElement(descriptor, 13)
                    mask = mask or 0x2000
                }
                14 -> {
                    sSBackText = composite.decodeStringElement(descriptor, 14)
                    mask = mask or 0x4000
                }
                15 -> {
                    sMessage = composite.decodeStringElement(descriptor, 15)
                    mask = mask or 0x8000
                }
                16 -> {
                    checkoutBText = composite.decodeStringElement(descriptor, 16)
                    mask = mask or 0x10000
                }
                17 -> {
                    tText = composite.decodeStringElement(descriptor, 17)
                    mask = mask or 0x20000
                }
                18 -> {
                    maxV = composite.decodeIntElement(descriptor, 18)
                    mask = mask or 0x40000
                }
                19 -> {
                    // Unlike the other object elements, imageSource is read with the non-null
                    // decode call, through an enum serializer built from ImageSourceType.values()
                    // under the same name as in childSerializers.
                    imageSource = composite.decodeSerializableElement(descriptor, 19, EnumSerializer("com.fentavio.storyly.data.StorylyImageLayer.ImageSourceType", ImageSourceType.values()), imageSource)
                    // Bit 19 is the highest, so input carrying all twenty elements yields mask
                    // 0xFFFFF.
                    mask = mask or 0x80000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the -1 marker; a thrown UnknownFieldException leaves the structure
        // unended.
        composite.endStructure(descriptor)

        // Any?-typed holders are cast back to their element types. Example: input with only
        // content_mode and image_url gives mask 0x3, those two values, and null, 0, 0.0f or false
        // for the rest.
        return StorylyImageLayer(
            mask,
            contentMode,
            imageUrl as String?,
            imagePath as String?,
            bgColor as LayerColor?,
            gradientColors as List<*>?,
            borderRadius,
            outLink as String?,
            isBg,
            altText as String?,
            products as LayerProducts?,
            isSPriceVisible,
            isPriceVisible,
            sPBText,
            sSCartBText,
            sSBackText,
            sMessage,
            checkoutBText,
            tText,
            maxV,
            imageSource as ImageSourceType?,
        )
    }
}
