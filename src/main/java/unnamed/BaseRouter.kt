package unnamed

/** The app's [Router] (Cicerone's router with the app's extra names), under the name some view models inject. */
typealias BaseRouter = Router
