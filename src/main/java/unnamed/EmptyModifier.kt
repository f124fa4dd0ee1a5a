package unnamed

/** Compose's `Modifier` companion (the empty modifier), see [ModifierCompanion]. */
typealias EmptyModifier = ModifierCompanion
