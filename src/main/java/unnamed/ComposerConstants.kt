package unnamed

/** `Composer.Empty`, see [ComposerEmpty]. */
typealias ComposerConstants = ComposerEmpty
