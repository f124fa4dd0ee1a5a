package unnamed

/** The router of the child Cicerone (its navigator holder is the one under [ChildRouterQualifier]); [parent] is the app router. */
class ChildRouter(val parent: Router) : Router()
