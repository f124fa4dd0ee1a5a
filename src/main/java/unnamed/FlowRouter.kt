package unnamed

/**
 * The router of a flow: a flow container ([BaseFlowFragment]) points the app's [Router] at its own
 * navigator while it is resumed, so a flow's screens are routed by that same router.
 */
typealias FlowRouter = Router
