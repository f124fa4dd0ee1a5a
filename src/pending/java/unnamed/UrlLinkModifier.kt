/*
 * A text modifier carrying a URL; it is never disabled, passes values through unchanged and
 * returns the builder as it is, and equality depends only on url.
 */
package unnamed

class UrlLinkModifier(
    val url: String
) : TextModifier {
    override val isDisabled: Boolean = false

    override val transform: (Any?) -> Any? = {
        it
    }

    override fun StyledTextBuilder.apply(richTextState: RichTextState): StyledTextBuilder = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlLinkModifier) return false
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()
}
