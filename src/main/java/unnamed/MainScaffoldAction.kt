package unnamed

/** Marker for the actions a screen's content sends to its host (e.g. [kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsAction]). */
interface MainScaffoldAction
