/*
 * Groups the named text styles used across the app. The public constructor takes every style
 * except body2 and fills body2 with a default TypographyStyle(). For example, its sixth argument
 * becomes body and its seventh becomes label, because the default is inserted at the seventh
 * position of the private primary constructor.
 */
package unnamed

data class SpannableText private constructor(
    val header: TypographyStyle,
    val title1: TypographyStyle,
    val title2: TypographyStyle,
    val button: TypographyStyle,
    val price: TypographyStyle,
    val body: TypographyStyle,
    val body2: TypographyStyle,
    val label: TypographyStyle,
    val boldLabel: TypographyStyle,
    val picker: TypographyStyle,
    val caption: TypographyStyle,
    val stories: TypographyStyle,
    val priceCrossed: TypographyStyle,
) {
    constructor(
        header: TypographyStyle,
        title1: TypographyStyle,
        title2: TypographyStyle,
        button: TypographyStyle,
        price: TypographyStyle,
        body: TypographyStyle,
        label: TypographyStyle,
        boldLabel: TypographyStyle,
        picker: TypographyStyle,
        caption: TypographyStyle,
        stories: TypographyStyle,
        priceCrossed: TypographyStyle,
    ) : this(
        header,
        title1,
        title2,
        button,
        price,
        body,
        TypographyStyle(),
        label,
        boldLabel,
        picker,
        caption,
        stories,
        priceCrossed,
    )
}
