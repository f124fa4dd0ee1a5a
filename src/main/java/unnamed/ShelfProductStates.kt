package unnamed

import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState

/** Shelf product states keyed by product id. */
typealias ShelfProductStates = Map<String, ShelfProductState>
