package unnamed

/** Obfuscated name of Compose's `Composer.Companion` (`.a` = `Composer.Empty`), see [ComposerEmpty]. */
typealias ML = ComposerEmpty
