package unnamed

import androidx.compose.ui.Modifier

/** Compose's `Modifier` companion (the empty modifier), see [ModifierCompanion]. */
typealias ModifierRoot = ModifierCompanion
