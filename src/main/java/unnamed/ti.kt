package unnamed

/** Obfuscated name of the theme-palette colour constructions (`x`, `v`), see [PaletteResidue]. */
object ti : PaletteResidue()
