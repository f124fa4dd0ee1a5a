package unnamed

/** Obfuscated name of Compose's `Modifier` companion (`.a`), see [ModifierCompanion]. */
typealias xc1 = ModifierCompanion
