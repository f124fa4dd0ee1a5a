package unnamed

/** Compose's `Modifier` companion (the empty modifier), see [ModifierCompanion]. */
typealias ModifierRoot = ModifierCompanion
