package unnamed

/** `Composer.Empty`, see [ComposerEmpty]. */
typealias ComposerDefaults = ComposerEmpty
