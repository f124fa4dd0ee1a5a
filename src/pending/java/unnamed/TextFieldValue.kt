/*
 * Immutable text-field state. The selection and optional composition go through
 * TextRangeMapper.clampRange with the text length on every construction, copies included, so the
 * stored ranges always follow the current text.
 */
package unnamed

 class TextFieldValue(
    val text: AnnotatedText,
    selection: Long,
    composition: TextRange?
) {
    constructor(
        text: String = "",
        selection: Long = TextRange.ZERO
    ) : this(AnnotatedText(6, text, null), selection, null)

    val selection: Long =
        TextRangeMapper.clampRange(text.text.length, selection)

    val composition: TextRange? =
        composition?.let {
        TextRange(
            TextRangeMapper.clampRange(
                text.text.length,
                it.packedValue
            )
        )
    }

    fun copy(
        text: AnnotatedText = this.text,
        selection: Long = this.selection,
        composition: TextRange? = this.composition
    ): TextFieldValue = TextFieldValue(text, selection, composition)

    /**
     * Keeps the current composition even though the text changes. The constructor clamps it again
     * for the new length.
     */
    fun copy(
        text: String,
        selection: Long = this.selection
    ): TextFieldValue = TextFieldValue(AnnotatedText(6, text, null), selection, composition)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false

        // The selection is compared through TextRange.rangesEqual; the composition and the text
        // are compared with equals.
        if (!TextRange.rangesEqual(
                selection,
                other.selection
            )
        ) return false
        if (composition != other.composition) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Folds the 64-bit packed value into an Int the way Long.hashCode does. For example, a
        // high word of 3 and a low word of 5 give 6.
        result = 31 * result + (selection xor (selection ushr 32)).toInt()
        result = 31 * result + (composition?.packedValue?.let { (it xor (it ushr 32)).toInt() } ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(" +
                "text='$text', " +
                "selection=${TextRange.format(selection)}, " +
                "composition=$composition" +
                ")"
    }
}
