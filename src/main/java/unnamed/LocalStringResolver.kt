package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

/** Same composition local as [LocalStringProvider]. */
val LocalStringResolver: ProvidableCompositionLocal<StringProvider> get() = LocalStringProvider
