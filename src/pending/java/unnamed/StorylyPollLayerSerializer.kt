/*
 * Decodes a StorylyPollLayer from any kotlinx.serialization format: two vote counts, option and
 * question texts, the float o_h, theme and scale, ten optional colors, text style flags, a result
 * flag, a custom payload and two default colors. The descriptor fixes twenty-seven element names
 * and indices, childSerializers gives each index's serializer in the same order, and deserialize
 * reads elements in whatever order the decoder reports them. Each decoded element sets bit 1 shl
 * index in a mask, which is passed with every decoded or default value to the StorylyPollLayer
 * constructor in element order.
 */
package unnamed

import kotlinx.serialization.UnknownFieldException

object StorylyPollLayerSerializer : GeneratedSerializer<StorylyPollLayer> {
    /**
     * The first six elements, both vote counts, both option texts, the question text and o_h, are
     * added with false and so are marked required; the other twenty-one are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fentavio.storyly.data.StorylyPollLayer", this, 27).apply {
        addElement("l_o_vote_count", false)
        addElement("r_o_vote_count", false)
        addElement("l_o_text", false)
        addElement("r_o_text", false)
        addElement("p_text", false)
        addElement("o_h", false)
        addElement("theme", true)
        addElement("scale", true)
        addElement("has_title", true)
        addElement("primary_color", true)
        addElement("secondary_color", true)
        addElement("p_border_color", true)
        addElement("p_middle_color", true)
        addElement("p_text_color", true)
        addElement("p_text_shadow_color", true)
        addElement("l_o_text_color", true)
        addElement("r_o_text_color", true)
        addElement("o_percentage_color", true)
        addElement("o_button_color", true)
        addElement("is_bold", true)
        addElement("is_italic", true)
        addElement("p_option_is_bold", true)
        addElement("p_option_is_italic", true)
        addElement("is_result", true)
        addElement("custom_payload", true)
        addElement("defaultPrimaryColor", true)
        addElement("defaultSecondaryColor", true)
    }

    /**
     * Serializer order must match descriptor indices: l_o_vote_count, r_o_vote_count and scale are
     * Ints, o_h a Float, indices 9 to 18 nullable LayerColors, 19 to 23 Booleans, and the two
     * default colors at 25 and 26 non-null LayerColors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        FloatSerializer,
        SerializerUtils.nullable(StringSerializer),
        IntSerializer,
        BooleanSerializer,
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        SerializerUtils.nullable(LayerColor.SERIALIZER),
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        SerializerUtils.nullable(StringSerializer),
        LayerColor.SERIALIZER,
        LayerColor.SERIALIZER
    )

    override fun deserialize(decoder: Decoder): StorylyPollLayer {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The loop below asks decodeElementIndex for each next element, so elements may arrive in
        // any order.
        composite.decodeSequentially()
        // one bit per decoded element index
        var mask = 0
        // The three text holders start as null even though their elements decode as non-null
        // Strings; they reach the constructor as null only when that element is absent.
        var pollResponseLeft: String? = null
        var pollResponseRight: String? = null
        var pollQuestion: String? = null
        var pollHeight = 0.0f
        // Object-typed holders stay Any? until the final casts; primitives start at 0, 0.0f or
        // false, the value the constructor gets for an absent element.
        var theme: Any? = null
        var pollResponseLeftVoteCount = 0
        var pollResponseRightVoteCount = 0
        var primaryColor: Any? = null
        var secondaryColor: Any? = null
        var borderColor: Any? = null
        var middleColor: Any? = null
        var textColor: Any? = null
        var textShadowColor: Any? = null
        var pollResponseLeftTextColor: Any? = null
        var pollResponseRightTextColor: Any? = null
        var pollResponsePercentColor: Any? = null
        var pollResponseButtonColor: Any? = null
        var hasTitle = false
        var scale = 0
        var isBold = false
        var isItalic = false
        var pOptionIsBold = false
        var pOptionIsItalic = false
        // Holds the is_result element.
        var responded = false
        var customPayload: Any? = null
        var pDefaultPrimaryColor: Any? = null
        var pDefaultSecondaryColor: Any? = null
        // Loop flag, cleared only by the -1 end marker.
        var decodeSequentially = true
        while (decodeSequentially) {
            // An index the decoder reports other than -1 and 0 to 26 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    // Bits follow 1 shl index, so l_o_vote_count at index 0 sets 0x1 and o_h at
                    // index 5 sets 0x20.
                    pollResponseLeftVoteCount = composite.decodeIntElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    pollResponseRightVoteCount = composite.decodeIntElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    pollResponseLeft = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 0x4
                }
                3 -> {
                    pollResponseRight = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 0x8
                }
                4 -> {
                    pollQuestion = composite.decodeStringElement(descriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    pollHeight = composite.decodeFloatElement(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    // theme is a nullable String; the current holder is passed as the previous
                    // value, and a repeated key replaces it while OR-ing 0x40 again leaves the
                    // mask unchanged.
                    theme = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, theme)
                    mask = mask or 0x40
                }
                7 -> {
                    scale = composite.decodeIntElement(descriptor, 7)
                    mask = mask or 0x80
                }
                8 -> {
                    hasTitle = composite.decodeBooleanElement(descriptor, 8)
                    mask = mask or 0x100
                }
                9 -> {
                    // Indices 9 to 18 all decode nullable LayerColors with the same pattern, each
                    // into its own holder and bit.
                    primaryColor = composite.decodeNullableSerializableElement(descriptor, 9, LayerColor.SERIALIZER, primaryColor)
                    mask = mask or 0x200
                }
                10 -> {
                    secondaryColor = composite.decodeNullableSerializableElement(descriptor, 10, LayerColor.SERIALIZER, secondaryColor)
                    mask = mask or 0x400
                }
                11 -> {
                    borderColor = composite.decodeNullableSerializableElement(descriptor, 11, LayerColor.SERIALIZER, borderColor)
                    mask = mask or 0x800
                }
                12 -> {
                    middleColor = composite.decodeNullableSerializableElement(descriptor, 12, LayerColor.SERIALIZER, middleColor)
                    mask = mask or 0x1000
                }
                13 -> {
                    textColor = composite.decodeNullableSerializableElement(descriptor, 13, LayerColor.SERIALIZER, textColor)
                    mask = mask or 0x2000
                }
                14 -> {
                    textShadowColor = composite.decodeNullableSerializableElement(descriptor, 14, LayerColor.SERIALIZER, textShadowColor)
                    mask = mask or 0x4000
                }
                15 -> {
                    pollResponseLeftTextColor = composite.decodeNullableSerializableElement(descriptor, 15, LayerColor.SERIALIZER, pollResponseLeftTextColor)
                    mask = mask or 0x8000
                }
                16 -> {
                    pollResponseRightTextColor = composite.decodeNullableSerializableElement(descriptor, 16, LayerColor.SERIALIZER, pollResponseRightTextColor)
                    mask = mask or 0x10000
                }
                17 -> {
                    pollResponsePercentColor = composite.decodeNullableSerializableElement(descriptor, 17, LayerColor.SERIALIZER, pollResponsePercentColor)
                    mask = mask or 0x20000
                }
                18 -> {
                    pollResponseButtonColor = composite.decodeNullableSerializableElement(descriptor, 18, LayerColor.SERIALIZER, pollResponseButtonColor)
                    mask = mask or 0x40000
                }
                19 -> {
                    // Indices 19 to 23 are plain Booleans; an absent one stays false.
                    isBold = composite.decodeBooleanElement(descriptor, 19)
                    mask = mask or 0x80000
                }
                20 -> {
                    isItalic = composite.decodeBooleanElement(descriptor, 20)
                    mask = mask or 0x100000
                }
                21 -> {
                    pOptionIsBold = composite.decodeBooleanElement(descriptor, 21)
                    mask = mask or 0x200000
                }
                22 -> {
                    pOptionIsItalic = composite.decodeBooleanElement(descriptor, 22)
                    mask = mask or 0x400000
                }
                23 -> {
                    responded = composite.decodeBooleanElement(descriptor, 23)
                    mask = mask or 0x800000
                }
                24 -> {
                    // custom_payload is kept as a String and not parsed further here.
                    customPayload = composite.decodeNullableSerializableElement(descriptor, 24, StringSerializer, customPayload)
                    mask = mask or 0x1000000
                }
                25 -> {
                    // The default colors use the non-null decode call, unlike the nullable colors
                    // at 9 to 18, yet their holders start as null when absent.
                    pDefaultPrimaryColor = composite.decodeSerializableElement(descriptor, 25, LayerColor.SERIALIZER, pDefaultPrimaryColor)
                    mask = mask or 0x2000000
                }
                26 -> {
                    pDefaultSecondaryColor = composite.decodeSerializableElement(descriptor, 26, LayerColor.SERIALIZER, pDefaultSecondaryColor)
                    // Bit 26 is the highest: all twenty-seven elements give mask 0x7FFFFFF, while
                    // only the six required ones give 0x3F.
                    mask = mask or 0x4000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the -1 marker; a thrown UnknownFieldException leaves the structure
        // unended.
        composite.endStructure(descriptor)

        // Arguments follow element order after the mask. Example: input with just the six required
        // elements gives mask 0x3F, their values, null for theme, the colors, the custom payload
        // and both defaults, 0 for scale and false for every flag.
        return StorylyPollLayer(
            mask,
            pollResponseLeftVoteCount,
            pollResponseRightVoteCount,
            pollResponseLeft,
            pollResponseRight,
            pollQuestion,
            pollHeight,
            theme as String?,
            scale,
            hasTitle,
            primaryColor as LayerColor?,
            secondaryColor as LayerColor?,
            borderColor as LayerColor?,
            middleColor as LayerColor?,
            textColor as LayerColor?,
            textShadowColor as LayerColor?,
            pollResponseLeftTextColor as LayerColor?,
            pollResponseRightTextColor as LayerColor?,
            pollResponsePercentColor as LayerColor?,
            pollResponseButtonColor as LayerColor?,
            isBold,
            isItalic,
            pOptionIsBold,
            pOptionIsItalic,
            responded,
            customPayload as String?,
            pDefaultPrimaryColor as LayerColor?,
            pDefaultSecondaryColor as LayerColor?,
        )
    }
}
