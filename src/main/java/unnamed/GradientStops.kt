package unnamed

/** Outlined theme-palette colour constructions whose results are discarded, see [PaletteResidue]. */
object GradientStops : PaletteResidue()
