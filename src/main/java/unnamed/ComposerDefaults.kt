package unnamed

import androidx.compose.runtime.Composer

/** `Composer.Empty`, see [ComposerEmpty]. */
typealias ComposerDefaults = ComposerEmpty
