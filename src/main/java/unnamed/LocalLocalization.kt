package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app's string provider as a composition local; the same local as [LocalStringProvider]. */
val LocalLocalization: ProvidableCompositionLocal<StringProvider> get() = LocalStringProvider
