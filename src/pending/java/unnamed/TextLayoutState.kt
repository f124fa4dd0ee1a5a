/*
 * Provides the text and layout of a numbered marker: the segment text is the number followed by a
 * dot and a space, in the current span style. The layout is cached, and updateLayout rebuilds it
 * only when the requested width differs from the stored one. copy makes a provider for the next
 * number with the same width, style and font size. Equality and hash depend on width alone.
 */
package unnamed

class TextLayoutState(
    var number: Int,
    var width: Int,
    startTextSpanStyle: TextSpanStyle,
    val fontSize: Long
) : TextLayoutProvider {

    var spanStyle: TextSpanStyle = startTextSpanStyle

    /**
     * Declared after spanStyle and before paragraph because initialisers run in order and
     * buildParagraph reads spanStyle.
     */
    var layoutResult: LayoutResult =
        buildLayout()

    var paragraph: TextSegment =
        buildParagraph(TextRanges.pack(0, 0))

    override fun getParagraph(): TextSegment = paragraph

    override fun copy(): TextLayoutProvider =
        TextLayoutState(number + 1, width, spanStyle, fontSize)

    override fun updateLayout(config: LayoutConfig): LayoutResult {
        val newWidth = config.width
        if (newWidth != width) {
            width = newWidth
            layoutResult = buildLayout()
        }
        return layoutResult
    }

    // The first line is pulled back by the font size, the following lines keep the full width.
    fun buildLayout(): LayoutResult =
        LayoutResult(
            0,
            0,
            0L,
            IndentSpec(
                TextUnitFactory.pack(
                    width - FontUnits.valueOf(fontSize),
                    4294967296L
                ),
                TextUnitFactory.of(width)
            ),
            null,
            null,
            0,
            0,
            503
        )

    fun buildParagraph(range: Long): TextSegment {
        val rowName = "${number}. "

        val source = ParagraphSource(
            null,
            this,
            7
        )

        // The range starts at the given start and covers the marker text; for example, number 12
        // gives "12. " and, from start 0, the range 0 to 4.
        val textRange = TextRanges.pack(
            TextRangeBits.start(range),
            TextRangeBits.start(range) + rowName.length
        )

        return TextSegment(
            source,
            rowName,
            textRange,
            spanStyle,
            139
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutState) return false
        return width == other.width
    }

    override fun hashCode(): Int = width
}
