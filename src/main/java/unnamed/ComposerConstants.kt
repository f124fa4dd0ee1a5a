package unnamed

import androidx.compose.runtime.Composer

/** `Composer.Empty`, see [ComposerEmpty]. */
typealias ComposerConstants = ComposerEmpty
