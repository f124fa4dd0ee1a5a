package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The [StringProvider] of the composition; [AppTheme] and the base fragments' compose views provide it. */
val LocalStringProvider: ProvidableCompositionLocal<StringProvider> =
    staticCompositionLocalOf { error("No StringProvider: compose content inside AppTheme") }

/** Same composition local as [LocalStringProvider]. */
val LocalTextProvider: ProvidableCompositionLocal<StringProvider> get() = LocalStringProvider

/** Same composition local as [LocalStringProvider]. */
val LocalStringResources: ProvidableCompositionLocal<StringProvider> get() = LocalStringProvider

/** Same composition local as [LocalStringProvider]. */
val LocalStringFormatter: ProvidableCompositionLocal<StringProvider> get() = LocalStringProvider
