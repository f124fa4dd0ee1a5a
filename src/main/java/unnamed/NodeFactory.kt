package unnamed

/** Type of Compose's `ComposeUiNode.Constructor`, see [ComposeNodeFactory]. */
typealias NodeFactory = ComposeNodeFactory
