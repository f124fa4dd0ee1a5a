/*
 * Applies property changes to Compose layout nodes only when the value differs from the one the
 * composer remembered, and rewrites restart flags.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Compose's `Updater.set(composer, value, block)` in compiled form: sets a node property when the value changed. */
object NodeUpdater {
    fun <T, V> set(composer: Composer?, value: V, block: T.(V) -> Unit) = updaterSet(composer, value, block)
}

/** `Updater(composer).set(value, block)`: on insert or when [value] changed, remembers it and applies [block] to the node. */
internal fun <T, V> updaterSet(composer: Composer?, value: V, block: T.(V) -> Unit) {
    // A null composer throws NullPointerException before any slot is read.
    composer!!
    // On insert nothing is remembered yet, so the block always runs; later it runs only when value
    // differs by equals.
    if (composer.inserting || composer.rememberedValue() != value) {
        // Stored before applying, so the next comparison is against the value just applied.
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

/** `Updater(composer).update(value, block)`: like [updaterSet], but applied only to an existing node. */
internal fun <T, V> updaterUpdate(composer: Composer?, value: V, block: T.(V) -> Unit) {
    composer!!
    val inserting = composer.inserting
    if (inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        // On insert the block is skipped; only an existing node gets the new value.
        if (!inserting) composer.apply(value, block)
    }
}

/**
 * The outlined body of the composite-key-hash update of an inlined `Layout`:
 * `updateRememberedValue(hash)` then `apply(value, block)` (the caller checked that it changed).
 */
internal fun <T> applyKeyHash(hash: Int, composer: Composer?, value: Int, block: T.(Int) -> Unit) {
    composer!!
    // No comparison here, so this always stores the hash and applies.
    composer.updateRememberedValue(hash)
    composer.apply(value, block)
}

/** Compose's `updateChangedFlags`: turns the caller's "same" bits into "different" bits for a restart. */
internal fun changedFlags(flags: Int): Int {
    // Bit 1 of each three-bit group (bits 1, 4, …, 28).
    val lowBits = flags and 0b001_001_001_001_001_001_001_001_001_001_0
    // Bit 2 of each group (bits 2, 5, …, 29).
    val highBits = flags and (0b001_001_001_001_001_001_001_001_001_001_0 shl 1)
    // Clears both bits of every group and keeps all others, such as bit 0.
    val mask = (0b001_001_001_001_001_001_001_001_001_001_0 or (0b001_001_001_001_001_001_001_001_001_001_0 shl 1)).inv()
    // Per group: high bit only becomes low bit only, low only stays, both stay; e.g. flags 4 gives
    // 2.
    return (flags and mask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
