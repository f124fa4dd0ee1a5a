package unnamed

/** Type of Compose's `ComposeUiNode.SetCompositeKeyHash`: a node setter taking an `Int` (node typed `Any?`, see [UiNodeAccess]). */
typealias ComposeNodeSetter = Any?.(Int) -> Unit
