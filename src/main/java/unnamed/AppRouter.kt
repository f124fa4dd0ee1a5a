package unnamed

/** The app-wide router: the same [Router] that the app's Cicerone is created with. */
typealias AppRouter = Router
