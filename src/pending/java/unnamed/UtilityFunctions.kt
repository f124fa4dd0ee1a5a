package unnamed

import androidx.compose.runtime.Composer

/** Statics merged under one name: outlined palette colour constructions (see [PaletteResidue]) and a remembered-slot read. */
object UtilityFunctions : PaletteResidue() {
    /** Opens replace group [key] and reads its first remembered slot (`Composer.Empty` when new). */
    @Suppress("UNUSED_PARAMETER")
    fun nextRememberedValue(key: Int, composer: Composer?, unused: Boolean): Any? {
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
