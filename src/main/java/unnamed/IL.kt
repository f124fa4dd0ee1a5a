package unnamed

/** Obfuscated name of Compose's `ComposeUiNode.Companion`, see [UiNodeAliases]. */
object IL : UiNodeAliases()
