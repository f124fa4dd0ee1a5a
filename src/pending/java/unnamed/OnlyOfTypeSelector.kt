/*
 * Matches an SVG element that is the only child of its parent or, in of-type mode, the only
 * sibling sharing its node name. An element without a parent always matches.
 */
package unnamed

class OnlyOfTypeSelector(
    val ofType: Boolean,
    val elementName: String?,
) : PseudoClassMatcher {
    override fun matches(u: SvgElementBase?): Boolean {
        var elemName = elementName
        if (ofType && elemName == null) {
            elemName = u?.getNodeName()
        }
        // u must not be null here, because the !! throws on null.
        val parent = u!!.parent
        val cnt =
            if (parent != null) {
                // The count runs over all of the parent's children, including u itself, so a count
                // of 1 means no other sibling passed the name test.
                parent.getChildren().count { child ->
                    val element = child as SvgElementBase
                    elemName == null || element.getNodeName() == elemName
                }
            } else {
                1
            }
        return cnt == 1
    }

    override fun toString(): String =
        if (ofType) {
            String.format("only-of-type <%s>", elementName)
        } else {
            String.format("only-child")
        }
}
