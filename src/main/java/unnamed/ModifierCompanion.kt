/*
 * Acts as the empty Modifier by passing every Modifier method to the Modifier companion. Six names
 * all return this same object.
 */
package unnamed

import androidx.compose.ui.Modifier

/** Compose's `Modifier` companion (the empty modifier) under the names compiled code uses. */
object ModifierCompanion : Modifier by Modifier {
    val INSTANCE: ModifierCompanion get() = this
    val instance: ModifierCompanion get() = this
    val EMPTY: ModifierCompanion get() = this
    val empty: ModifierCompanion get() = this
    val Modifier: ModifierCompanion get() = this
    val a: ModifierCompanion get() = this
}
