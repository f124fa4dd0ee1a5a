package unnamed

/** The router of a flow's own Cicerone (navigation inside a flow container). */
class FlowRouter : Router()
