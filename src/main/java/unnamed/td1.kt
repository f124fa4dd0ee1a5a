package unnamed

/** Obfuscated name of Compose's `Modifier` companion (`.a`), see [ModifierCompanion]. */
typealias td1 = ModifierCompanion
