/*
 * A Node with an href and an optional child, printed as "href child".
 */
package unnamed

internal class LinkNode(val href: String, val child: Node?) : Node() {
    override fun toString(): String {
        return href + " " + child
    }
}
