package unnamed

/** Type of Compose's `ComposeUiNode.Constructor`: makes a layout node (the node type is Kotlin-internal, see [UiNodeAccess]). */
typealias ComposeNodeFactory = () -> Any
