/*
 * Mutable holder of card item properties; only loading and image start with values, the lateinit
 * ones must be assigned before they are read, and reset changes nothing.
 */
package unnamed

class ListItemModel : CardItemViewProperties {
    override var loading: Boolean = false
    override lateinit var accessoryType: CardAccessoryType
    override lateinit var title: String
    override lateinit var subtitle: String
    override var image: Int? = null
    override lateinit var onClick: () -> Unit

    override fun reset() {
    }
}
