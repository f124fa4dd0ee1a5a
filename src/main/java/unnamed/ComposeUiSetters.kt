package unnamed

/** Compose's `ComposeUiNode.Companion` (node constructor and setters), see [UiNodeAliases]. */
object ComposeUiSetters : UiNodeAliases()
